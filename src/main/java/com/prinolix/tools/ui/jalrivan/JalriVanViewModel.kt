/*
 * Holds the tools screen state: a MutableStateFlow seeded with the ToolsProvider's items at
 * construction and a Compose loading flag that starts false.
 */
package com.prinolix.tools.ui.jalrivan

import analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import subscription.SubscriptionState
import app.download.ToolsProvider

class JalriVanViewModel(
    val repository: SubscriptionState,
    toolsState: ToolsProvider,
    val analytics: AnalyticsTracker
) : ViewModel() {

    val toolsState = MutableStateFlow(toolsState.items)
    val isLoading = mutableStateOf(false)

}
