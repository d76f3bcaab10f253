/*
 * Holds the prompt generator screen state in a Compose state. Init works out the remaining free
 * tries from a remote config limit and a saved count, copies the subscription flag, and launches a
 * load of sample items. generatePromptFromFile logs the file's extension and runs the prompt use
 * case on the IO dispatcher.
 */
package com.renlalio.presentation.text.screens.promp_generator

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import g.Analytics
import app.home.prompt2.PromptGeneratorUiState
import kj.SubscriptionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.AdDebug as LoggerProvider
import app.logging.AppLogger as MyLogger
import r3.ImageState
import w6.Preferences
import x1.GeneratePromptUseCase
import x1.GetObneToSamplesUseCase
import analytics.RemoteConfig
import java.io.File

class PromptGeneratorViewModel (
    private val prefs: Preferences,
    subscriptionListener: SubscriptionListener,
    private val getObneToSamplesUseCase: GetObneToSamplesUseCase,
    private val generatePromptFromImageUseCase: GeneratePromptUseCase,
    private val analytics: Analytics
) : ViewModel() {

    private val _pgUiState = mutableStateOf(
        PromptGeneratorUiState(
            obneToSamples = emptyList(),
            remainingTries = 0L,
            isSubscribed = false
        )
    )
    val uiState: MutableState<PromptGeneratorUiState> = _pgUiState

    /**
     * Holds a default ImageState; getImageState returns its current value.
     */
    private var _imageState = mutableStateOf(ImageState())

    public fun getImageState() = _imageState.value



    init {
        val promptTries = RemoteConfig.instance().getLong("Prompt_Generator_Free_Tries")
        val savedFreeTries = prefs.promptFreeTries()

        // Remaining tries are the remote limit minus the saved count, so 5 minus 2 gives 3. If the
        // saved count is above the limit, this branch is skipped and remainingTries stays at its
        // initial 0.
        if (promptTries >= savedFreeTries) {
            val remainingTries = promptTries - savedFreeTries
            _pgUiState.value = _pgUiState.value.copy(remainingTries = remainingTries)
        }

        _pgUiState.value = _pgUiState.value.copy(
            isSubscribed = subscriptionListener.isSubscribed()
        )

        // Every write copies the current value, so fields set earlier in init are kept.
        // obneToSamples stays empty until the use case returns.
        viewModelScope.launch {
            val samples = getObneToSamplesUseCase()
            _pgUiState.value = _pgUiState.value.copy(obneToSamples = samples)
        }
    }



    fun generatePromptFromFile(file: File) {

        MyLogger.tag("PGRepoImpl")
        file.absolutePath
        LoggerProvider.log()

        // Takes the text after the last dot, so photo.jpg gives jpg, and a name without a dot
        // gives an empty string.
        val extension = file.name.substringAfterLast('.', "")
        MyLogger.tag("PGRepoImpl")
        "Extension: $extension"
        LoggerProvider.log()

        // Runs on the IO dispatcher inside viewModelScope, so the work leaves the main thread and
        // is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            generatePromptFromImageUseCase(file)
        }
    }

}
