package com.valrebex.home.screens.promp_generator

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.featureconfig.PromptGeneratorDemoFetcher
import app.flow2.SaveFileFunction
import app.home.prompt2.PromptGeneratorUiState
import app.logging.AppLogger
import app.logging.AdDebug as DebugLogger
import app.pribevex.PromptGeneratorUiModel
import app.settings.AppPreferences
import subscription.SubscriptionState
import app.util.CoreUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromptGeneratorViewModel(
  private val prefs: AppPreferences,
  subscriptionState: SubscriptionState,
  private val getObneToSamplesUseCase: PromptGeneratorDemoFetcher,
  private val generatePromptFromImageUseCase: SaveFileFunction,
  val analytics: AnalyticsTracker
) : ViewModel() {
  private val generationState = mutableStateOf(PromptGeneratorUiState(emptyList(), 0L, false))
  private val samplesState = mutableStateOf(PromptGeneratorUiModel())

  init {
    val freeTriesLimit = CoreUtils.getConfig().getLong("Prompt_Generator_Free_Tries")
    val usedFreeTries = prefs.freeTries
    // Remaining tries are only set when the limit is not exceeded, so the count never goes
    // negative. With a limit of 5 and 2 used, 3 remain; with 7 used, it stays at the initial 0.
    if (freeTriesLimit >= usedFreeTries) {
      generationState.value = generationState.value.copy(freeTries = freeTriesLimit - usedFreeTries)
    }
    // Read once at construction; later subscription changes are not reflected here.
    generationState.value = generationState.value.copy(isSubscribed = subscriptionState.isSubscribed)
    viewModelScope.launch { getObneToSamplesUseCase.loadImages(this@PromptGeneratorViewModel) }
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
    viewModelScope.launch(Dispatchers.IO) { generatePromptFromImageUseCase.import(this@PromptGeneratorViewModel, file) }
  }
}
