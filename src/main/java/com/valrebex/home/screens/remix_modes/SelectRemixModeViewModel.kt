/*
 * Backs the remix mode picker. It exposes a loading flag as a read-only StateFlow and a prompt
 * text read from remote config when the ViewModel is built. It sends LogEvent actions to analytics
 * and launches SelectRemixModeEffect in viewModelScope for ShowPremiumSheet.
 */
package com.valrebex.home.screens.remix_modes

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.actions.RemixModeAction
import analytics.AnalyticsTracker
import app.analytics2.CustomEvent
import app.compose.ConsentManager
import app.navgraph.LogEvent
import app.navgraph.SelectRemixModeEffect
import app.navgraph.ShowPremiumSheet
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import subscription.SubscriptionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SelectRemixModeViewModel(
  googleManager: ConsentManager,
  val subscription: SubscriptionState,
  val fds: AnalyticsTracker
) : ViewModel() {
  val isLoading = MutableStateFlow(false)
  /**
   * Same flow as isLoading, typed as StateFlow so readers of this property cannot set it.
   */
  val loadingState: StateFlow<Boolean> = isLoading
  val promptText = mutableStateOf(FirebaseRemoteConfig.getInstance().getString("image_remix_modes_prompt"))

  fun onEvent(action: RemixModeAction) {
    when (action) {
      is LogEvent -> {
        // The event is only recorded for analytics; no state here changes.
        val event = CustomEvent(action.name)
        fds.track(event)
      }
      is ShowPremiumSheet -> viewModelScope.launch { SelectRemixModeEffect(this@SelectRemixModeViewModel, action) }
    }
  }


}
