package com.valrebex.home.screens.imagesettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.imagesettings.ImageSettingsUiState
import app.settings.AppPreferences
import subscription.SubscriptionState
import app.usecase.GetSaveImageTypes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ImageSettingViewModel(
  private val getSaveImageTypes: GetSaveImageTypes,
  private val imageSettings: SubscriptionState,
  private val prefs: AppPreferences,
  private val analytics: AnalyticsTracker
) : ViewModel() {

  private val mutableUiState =
    MutableStateFlow(ImageSettingsUiState(options = emptyList(), isPremium = false, allowRenameFolder = false))

  val uiState = mutableUiState.asStateFlow()

  init {
    // Seeded before either coroutine starts, so the first value read already carries the
    // subscription and folder flags.
    mutableUiState.update { it.copy(isPremium = imageSettings.isSubscribed, allowRenameFolder = prefs.isGalleryFolderEnabled) }
    // Loading and collecting run in separate coroutines so neither waits on the other; both are
    // cancelled when the ViewModel is cleared.
    viewModelScope.launch { getSaveImageTypes.loadImageSettings(this@ImageSettingViewModel) }
    viewModelScope.launch { getSaveImageTypes.collectImageSettings(this@ImageSettingViewModel) }
  }
}
