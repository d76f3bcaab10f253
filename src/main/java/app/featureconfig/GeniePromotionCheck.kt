package app.featureconfig

import app.config.ConfigSource
import app.settings.AppPreferences
import app.util.CoreUtils
import com.google.android.gms.internal.measurement.PreferencesHolder

class GeniePromotionCheck(
    private val configSource: ConfigSource,
    private val preferencesHolder: PreferencesHolder
) : suspend () -> Boolean {
    suspend fun checkPromotion(): Boolean {
        // The cast throws if the holder's preferences are not AppPreferences.
        val preferences = (preferencesHolder.preferences as AppPreferences).sharedPreferences
        // The remote flag is read only when the stored "Genie Promotion" value is exactly 2. A
        // missing key reads as 0, giving false.
        return if (preferences.getInt("Genie Promotion", 0) == 2) {
            CoreUtils.getInstance2().getBoolean("Genie_promotional_Bottom_sheet")
        } else {
            false
        }
    }

    override suspend fun invoke(): Boolean = checkPromotion()
}
