package com.valrebex.home.screens.remix_modes

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.RemixModeAction
import analytics.AnalyticsTracker
import app.analytics2.CustomEvent
import app.compose.ConsentManager
import app.navgraph.RecomposeBeldeRex
import app.navgraph.RecomposeSingleImage
import subscription.SubscriptionState
import app.util.CoreUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SelectRemixModeViewModel(
  googleManager: ConsentManager,
  val config: SubscriptionState,
  val fds: AnalyticsTracker
) : ViewModel() {
  val isLoading = MutableStateFlow(false)
  /**
   * Read-only view of isLoading for observers.
   */
  val loadingState: StateFlow<Boolean> = isLoading
  /**
   * Read from config once at construction; held as state so the screen can change it.
   */
  val promptText = mutableStateOf(CoreUtils.getConfig().getString("image_remix_modes_prompt"))

  fun onAction(action: RemixModeAction) {
    // Any other action type falls through and does nothing.
    when (action) {
      is RecomposeBeldeRex -> {
        // The toggle is only recorded for analytics; no state here changes.
        val event = CustomEvent(action.enabled)
        fds.track(event)
      }
      is RecomposeSingleImage -> viewModelScope.launch { action.initiate(this@SelectRemixModeViewModel) }
    }
  }


}
