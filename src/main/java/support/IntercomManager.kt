package support

import app.settings.AppPreferences
import io.intercom.android.sdk.Intercom

/**
 * Holds the support chat client once it is set up, and the preferences that tell whether the user
 * is already registered with it.
 */
class IntercomManager(val preferences: AppPreferences) {
    lateinit var client: Intercom
}
