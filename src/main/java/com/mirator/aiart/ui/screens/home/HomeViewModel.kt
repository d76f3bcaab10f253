/*
 * Holds the home screen's state as Compose state (styles, prompts, prompt text, selected style
 * index, last offset and UI state) and changes it through eventTriggered, which takes each
 * HomeEvent. One-shot results such as Generate or the subscription outcome go out as UiEvents on
 * uiEventFlow, while field changes reach the UI through Compose state. getConcatenatedPrompt reads
 * the prompt text and the selected index to build the final prompt string. initialLoad runs once
 * in viewModelScope when the view model is created.
 */
package com.mirator.aiart.ui.screens.home

import ads.AppLovinManager
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.SubscriptionListener
import com.mirator.aiart.domain.model.Prompts
import com.mirator.aiart.domain.model.Style
import dagger.hilt.android.lifecycle.HiltViewModel
import data.ImageRepository
import events.HomeEvent
import events.UiEvent
import events.initialLoad
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import state.UiState

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: ImageRepository,
    _applovinManager: AppLovinManager,
    private val subscriptionListener: SubscriptionListener
) : ViewModel() {

    var styles = mutableStateListOf<Style>()
    var prompts = mutableStateListOf<Prompts>()


    var promptTextState = mutableStateOf("")
    val promptText = promptTextState
    var applovinManager: AppLovinManager = _applovinManager
    /**
     * -1 means no style is selected. Otherwise this is an index into styles.
     */
    var selectedIndex = -1
    var lastOffsetState = mutableStateOf(Offset(0f, 0f))
    val lastOffset = lastOffsetState
    /**
     * With no replay or buffer, emit suspends until current collectors receive the event. If
     * nothing is collecting, the event is dropped.
     */
    private val _uiEventFlow = MutableSharedFlow<UiEvent>()
    val uiEventFlow = _uiEventFlow

    private val _uiState = mutableStateOf<UiState>(UiState.Initial)
    val uiState = _uiState

    init {

        viewModelScope.launch {
            initialLoad()
        }
    }

    fun eventTriggered(event: HomeEvent) {
        when (event) {

            is HomeEvent.PromptChanged -> {
                promptTextState.value = event.value
            }

            is HomeEvent.SelectStyle -> {
                // The old flag is cleared before the new one is set, so these paths leave at most
                // one style flagged. Example: index 2, then SelectStyle(5) unflags styles[2],
                // flags styles[5] and stores 5. event.index must be within styles.
                val lastIndex = selectedIndex
                if (lastIndex >= 0)
                    // Each element is replaced with a copy so the snapshot list records a change.
                    styles[lastIndex] = styles[lastIndex].copy(isSelected = false)
                selectedIndex = event.index
                styles[selectedIndex] = styles[selectedIndex].copy(isSelected = true)
            }

            is HomeEvent.GenerateAction -> {
                viewModelScope.launch {
                    _uiEventFlow.emit(UiEvent.Generate)
                }
            }

            is HomeEvent.CheckSubscriptionAction -> {
                viewModelScope.launch {
                    // The status is read when the event is handled, not cached.
                    if (subscriptionListener.status) {
                        _uiEventFlow.emit(UiEvent.Subscribed)
                    } else {
                        _uiEventFlow.emit(UiEvent.NotSubscribed)
                    }
                }
            }

            is HomeEvent.ResetOffset -> {
                lastOffsetState.value = Offset.Zero
            }

            is HomeEvent.UiStateChanged -> {
                _uiState.value = event.state
            }

            is HomeEvent.RandomPromptAction -> {
                viewModelScope.launch {
                    _uiEventFlow.emit(UiEvent.Generate)
                }
            }

            is HomeEvent.SelectRandomPrompt -> {
                val lastIndex = selectedIndex
                if (lastIndex >= 0)
                    styles[lastIndex] = styles[lastIndex].copy(isSelected = false)
                // Clearing the selection makes getConcatenatedPrompt return the plain prompt text.
                selectedIndex = -1
                // The pick is uniform over 0 until size, so prompts must not be empty. For
                // example, 4 prompts give an index from 0 to 3.
                val roundPick = (0 until prompts.size).random()
                promptTextState.value = prompts[roundPick].text

            }
        }
    }

    /**
     * Example: text "cat" with concatStyle ["oil","dark"] gives "{cat oil,dark}". The styles are
     * joined with no space after each comma.
     */
    fun getConcatenatedPrompt(): String {
        return if (selectedIndex > -1) {
            val concatStyles =
                styles[selectedIndex].concatStyle.joinToString(",") { it }
            Log.e("Concated String", concatStyles)


            "{" + promptText.value + " " + concatStyles + "}"
        } else {
            Log.e("Unconcated String", promptText.value)

            promptText.value
        }
    }

}
