package com.valrebex.home.screens.promp_generator

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.featureconfig.PromptGeneratorDemoFetcher
import app.flow2.SaveFileFunction
import app.home.prompt2.ImportFileCoroutine
import app.home.prompt2.LoadImagesCoroutine
import app.home.prompt2.PromptGeneratorUiState
import app.home.prompt2.copy
import app.logging.AppLogger
import app.logging.AdDebug as DebugLogger
import app.pribevex.PromptGeneratorUiModel
import app.settings.AppPreferences
import subscription.SubscriptionState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromptGeneratorViewModel(
  @JvmField val prefs: AppPreferences,
  subscriptionState: SubscriptionState,
  val getObneToSamplesUseCase: PromptGeneratorDemoFetcher,
  val generatePromptFromImageUseCase: SaveFileFunction,
  val analytics: AnalyticsTracker
) : ViewModel() {
  val generationState = mutableStateOf(PromptGeneratorUiState(emptyList(), 0L, false))
  @JvmField val samplesState = mutableStateOf(PromptGeneratorUiModel())

  init {
    val freeTriesLimit = FirebaseRemoteConfig.getInstance().getLong("Prompt_Generator_Free_Tries")
    val usedFreeTries = prefs.getPurchaseCount()
    // Remaining tries are only set when the limit is not exceeded, so the count never goes
    // negative. With a limit of 5 and 2 used, 3 remain; with 7 used, it stays at the initial 0.
    if (freeTriesLimit >= usedFreeTries) {
      generationState.value = generationState.value.copy(freeTries = freeTriesLimit - usedFreeTries)
    }
    // Read once at construction; later subscription changes are not reflected here.
    generationState.value = generationState.value.copy(isSubscribed = subscriptionState.isSubscribed)
    viewModelScope.launch { LoadImagesCoroutine(this@PromptGeneratorViewModel) }
  }

  fun getSamples() = samplesState.value

  fun generatePrompt(file: File) {
    val logger = AppLogger
    // The log messages are built but not handed to the logger
    logger.tag("PGRepoImpl")
    file.absolutePath
    DebugLogger.log()
    val ext = file.extension
    logger.tag("PGRepoImpl")
    "Extension: $ext"
    DebugLogger.log()
    // The import runs on the IO dispatcher so file access stays off the main thread.
    viewModelScope.launch(Dispatchers.IO) { ImportFileCoroutine(this@PromptGeneratorViewModel, file) }
  }
}
