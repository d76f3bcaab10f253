/*
 * Starts Intercom and Clarity once the app's dataStore has loaded with loadWithRetry(3), and
 * stores the Intercom client on the session manager before it is used.
 */
package app.di2

import app.intercom.IntercomLoginCallback
import com.microsoft.clarity.Clarity
import com.mirator.aiart.ImagineApp
import io.intercom.android.sdk.Intercom

class IntercomClarityInitializer(private val app: ImagineApp) {
    suspend fun run() {
        app.dataStore.loadWithRetry(3)
        val intercomManager = app.sessionManager
        Intercom.initialize(app, "YOUR_INTERCOM_API_KEY", "YOUR_INTERCOM_APP_ID")
        intercomManager.client = Intercom.client()
        val preferences = intercomManager.preferences
        // An unidentified Intercom login is made only when this flag is absent or false.
        if (!preferences.sharedPreferences.getBoolean("is_user_registered_with_intercom", false)) {
            intercomManager.client.loginUnidentifiedUser(IntercomLoginCallback(intercomManager))
        }

        Clarity.initialize(
            app,
            app.clarityManager.config
        )
    }
}
