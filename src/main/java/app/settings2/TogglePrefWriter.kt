package app.settings2

import app.mirevel.AnalyticsTracker
import app.settings.AppPreferences
import com.google.android.gms.internal.measurement.c0_2

/**
 * One of the stored-data tasks the DI hands to PersistenceUseCase (kinds 0 and 1), over the same
 * store and preferences pair as AppPrefsTask. Kind 0 turns an advanced-settings toggle over: the
 * toggle's stored value, under its own name, becomes the opposite of what getToggleValue reads for
 * it now; nothing calls kind 1 yet.
 */
class TogglePrefWriter(val repo: c0_2, val kind: Int) : (String, String) -> Unit {
    override fun invoke(screen: String, toggle: String) {
        val prefs = repo.e as AppPreferences
        AnalyticsTracker.putPref(toggle, prefs.getToggleValue(screen, toggle) != true, prefs.prefs)
    }
}
