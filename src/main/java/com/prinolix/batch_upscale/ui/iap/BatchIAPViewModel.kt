/*
 * Logs one analytics event when this view model is created, labelled "Premium" or "Free" from the
 * premium flag read at that moment and carrying the tier string.
 */
package com.prinolix.batch_upscale.ui.iap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import g5.AppDispatchers
import kotlinx.coroutines.flow.stateIn
import p0.DataStore
import u.PremiumFlow
import v6.AnalyticsEvent
import y6.EventTracker

class BatchIAPViewModel(
    repository: DataStore,
    analytics: EventTracker
) : ViewModel() {

    /**
     * Sent as the event's third argument; it starts as "Free" and this class never reassigns it.
     */
    private var tier = "Free"

    init {
        // Snapshot of the premium state at the moment the screen is opened.
        val pre = PremiumFlow(10, repository(), this)
            .stateIn(viewModelScope, AppDispatchers.sharingStarted, false)
        // Reads the StateFlow's current value once; true gives the label "Premium", false gives
        // "Free".
        val per = if (pre.value) "Premium" else "Free"
        val eventName = "Batch IAP Screen"
        analytics.invoke(
            AnalyticsEvent(
                eventName,
                per,
                tier
            )
        )
    }
}
