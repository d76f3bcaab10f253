/*
 * Reports whether the Genie promotion applies, and lets the object be called directly because
 * invoke delegates to checkPromotion.
 */
package app.featureconfig

import app.remoteconfig.ConfigSource
import app.settings.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.internal.measurement.c0_2

class GeniePromotionCheck(
    private val configSource: ConfigSource,
    private val preferencesHolder: c0_2
) : suspend () -> Boolean {
    suspend fun checkPromotion(): Boolean {
        val preferences = (preferencesHolder.e as AppPreferences).sharedPreferences
        // Only a stored value of exactly 2 reads the remote flag, and any other value, including
        // the default 0 for an absent key, gives false.
        return if (preferences.getInt("Genie Promotion", 0) == 2) {
            FirebaseRemoteConfig.getInstance().getBoolean("Genie_promotional_Bottom_sheet")
        } else {
            false
        }
    }

    override suspend fun invoke(): Boolean = checkPromotion()
}
