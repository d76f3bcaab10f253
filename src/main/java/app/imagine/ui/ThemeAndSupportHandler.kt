/*
 * Shared callback whose mode picks the branch: it stores the chosen theme and logs an analytics
 * event, or opens an Intercom space for a help item. Both branches cast with as, so a value of the
 * wrong type makes invoke throw ClassCastException.
 */
package app.imagine.ui

import app.mirevel.AnalyticsTracker
import app.analytics2.CustomEvent
import com.mirator.aiart.ui.activity.ImagineActivity
import help.HelpItemType
import io.intercom.android.sdk.IntercomSpace

class ThemeAndSupportHandler(
    private val activity: ImagineActivity,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Mode 0 receives the chosen app theme, any other mode a help item
        when (mode) {
            0 -> {
                val appTheme = value as String
                AnalyticsTracker.putPref(
                    "App Theme",
                    appTheme,
                    activity.viewModel.prefs.prefs
                )
                // For example, a theme "Dark" is tracked as the event Theme_Dark.
                val customEvent = CustomEvent("Theme_" + appTheme)
                activity.viewModel.analytics.track(customEvent)
            }

            else -> {
                val helpItem = value as HelpItemType
                // Matches on ordinal position: the first constant opens the help center, the
                // fourth opens messages, and every other item does nothing.
                when (helpItem.ordinal) {
                    0 -> {
                        activity.adsManager.client.present(IntercomSpace.HelpCenter)
                    }

                    3 -> {
                        activity.adsManager.client.present(IntercomSpace.Messages)
                    }
                }
            }
        }
    }
}
