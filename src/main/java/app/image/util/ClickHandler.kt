/*
 * Reports a click as an analytics CustomEvent tagged with the screen name. It sends the event
 * through one of two view models, chosen by kind, and casts id on every call for a reported
 * feature.
 */
package app.image.util

import app.analytics2.CustomEvent
import app.features.AnalyticsFeature
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel

class ClickHandler(private val id: Any, private val kind: Int) {
    fun logEvent(feature: AnalyticsFeature, event: String, screen: String) {
        // Only the first two features are reported
        when (feature.ordinal) {
            0, 1 -> {
                val params = ComposeHelpers.bundleOf("screen_name", screen)
                val customEvent = CustomEvent(
                    event = event,
                    params = params
                )
                // kind 1 needs id to be a SharedViewModel and any other kind needs a
                // ResultViewModel; a mismatch throws ClassCastException.
                when (kind) {
                    1 -> {
                        (id as SharedViewModel).logEvent(customEvent)
                    }

                    else -> (id as ResultViewModel).analytics.logEvent(
                        customEvent
                    )

                }
            }
        }
    }
}
