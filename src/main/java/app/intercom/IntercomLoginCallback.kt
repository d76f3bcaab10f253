package app.intercom

import app.mirevel.AnalyticsTracker
import support.IntercomManager

/**
 * Answers the support chat's unidentified login: on success the user counts as registered, so the
 * next start does not log in again.
 */
class IntercomLoginCallback(private val intercomManager: IntercomManager) {
    fun onSuccess() {
        AnalyticsTracker.putPref("is_user_registered_with_intercom", true, intercomManager.preferences.sharedPreferences)
    }

    fun onFailure(intercomError: Any?) {
    }
}
