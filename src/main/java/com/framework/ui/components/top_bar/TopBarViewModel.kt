/*
 * Exposes the subscription status and forwards UI events to analytics. Only search events are
 * tracked, each as a custom event carrying the query text; other events do nothing.
 */
package com.framework.ui.components.top_bar

import analytics.AnalyticsTracker
import app.analytics2.CustomEvent
import androidx.lifecycle.ViewModel
import app.ui.home.SearchEvent
import app.ui.home.UiEvent
import subscription.SubscriptionState

class TopBarViewModel(
    val proStatus: SubscriptionState,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    fun onEvent(event: UiEvent) {
        when (event) {
            is SearchEvent -> {
                analytics.track(CustomEvent(event.query))
            }
        }
    }


}
