/*
 * Builds the in-painting home state: init reads three toggle preferences and wraps them in an
 * AdvanceSettingsFlags held by settingsState, while modeState starts from a default
 * FenbeTixUiState. Both are Compose MutableState objects, so readers recompose when a new value is
 * assigned to them.
 */
package com.valrebex.home.test

import app.compose.ApplovinManager
import app.compose.ConsentManager
import app.compose.FacebookNetworkManager
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import app.settings.AppPreferences
import app.home.components.AdvanceSettingsFlags
import settings.AdvanceSettingsVisibility
import subscription.SubscriptionState
import ui.state.FenbeTixUiState

class FenbeTixHomeViewModel(
    applovinManager: ApplovinManager,
    googleManager: ConsentManager,
    facebookNetworkManager: FacebookNetworkManager,
    repository: SubscriptionState,
    analytics: AnalyticsTracker,
    pref: AppPreferences,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Without replay or buffer, a value emitted while no one collects is lost.
     */
    private val _events: MutableSharedFlow<Any> = MutableSharedFlow()

    val modeState = mutableStateOf(FenbeTixUiState())

    private val _settingsState: MutableState<AdvanceSettingsFlags>
    val settingsState: MutableState<AdvanceSettingsFlags>

    init {
        // Each !! throws NullPointerException if its toggle is null, so construction fails.
        val negativePromptFlag = pref.getToggleValue("in painting", "ip negative prompt")!!
        val seedFlag = pref.getToggleValue("in painting", "ip seed")!!
        val cfgFlag = pref.getToggleValue("in painting", "ip cfg")!!

        // Only three visibility flags are passed here. Any other AdvanceSettingsVisibility parameter
        // keeps its default value.
        _settingsState = mutableStateOf(
            AdvanceSettingsFlags(
                features = AdvanceSettingsVisibility(
                    showNegativePrompt = negativePromptFlag,
                    showSeed = seedFlag,
                    showCfg = cfgFlag
                )
            )
        )

        // settingsState and _settingsState are one MutableState object, so a write through either
        // is seen through both.
        settingsState = _settingsState
    }
}
