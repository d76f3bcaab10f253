/*
 * Builds the image remix home state: init reads four toggle preferences into an
 * AdvanceSettingsFlags held in settingsState, then decodes the Image_Remix_Modes string from
 * Firebase Remote Config with the injected Json. A failure in either step is thrown from init, so
 * the view model is not created.
 */
package com.valrebex.home.test

import app.compose.ApplovinManager
import app.compose.ConsentManager
import app.compose.FacebookNetworkManager
import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import download.DownloadImageFromUrlUserCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.serialization.json.Json
import app.settings.AppPreferences
import remix.ImageRemixModes
import app.home.components.AdvanceSettingsFlags
import settings.AdvanceSettingsVisibility
import subscription.SubscriptionState
import ui.state.DrasaRiaUiState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class DrasaRiaHomeViewModel(
    applovinManager: ApplovinManager,
    googleManager: ConsentManager,
    facebookNetworkManager: FacebookNetworkManager,
    repository: SubscriptionState,
    analytics: AnalyticsTracker,
    json: Json,
    pref: AppPreferences,
    downloadImageFromUrlUserCase: DownloadImageFromUrlUserCase
) : ViewModel() {

    /**
     * With no replay or buffer, emit waits until every current subscriber has taken the value, and
     * a value emitted while no one collects is lost.
     */
    private val _events: MutableSharedFlow<Any> = MutableSharedFlow()

    /**
     * A rendezvous Channel; receiveAsFlow hands each value to only one collector.
     */
    private val _effects = Channel<Any>()
    private val effects = _effects.receiveAsFlow()

    val modeState = mutableStateOf(DrasaRiaUiState())

    private val _settingsState: MutableState<AdvanceSettingsFlags>
    val settingsState: MutableState<AdvanceSettingsFlags>

    init {
        // Each !! throws NullPointerException when its toggle yields null, which fails
        // construction.
        val negativePromptFlag = pref.getToggleValue("image remix", "ir negative prompt")!!
        val strengthFlag = pref.getToggleValue("image remix", "ir strength")!!
        val cfgFlag = pref.getToggleValue("image remix", "ir cfg")!!
        val seedFlag = pref.getToggleValue("image remix", "ir seed")!!

        _settingsState = mutableStateOf(
            AdvanceSettingsFlags(
                features = AdvanceSettingsVisibility(
                    showNegativePrompt = negativePromptFlag,
                    showStrength = strengthFlag,
                    showSeed = seedFlag,
                    showCfg = cfgFlag
                )
            )
        )

        // Both properties hold one MutableState object, so a write through either is seen through
        // both.
        settingsState = _settingsState

        val config = FirebaseRemoteConfig.getInstance()
        val modesJson = config.getString("Image_Remix_Modes")
        // decodeFromString throws SerializationException when the string does not match
        // ImageRemixModes.
        val modes: ImageRemixModes =
            json.decodeFromString(ImageRemixModes.serializer(), modesJson)
    }
}
