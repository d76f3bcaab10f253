package com.valrebex.home.screens.imagesettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.analytics2.CustomEvent
import app.analytics2.SettingsChangeEvent
import app.analytics2.ToggleEvent
import app.imagesettings.ImageSettingsCollector
import app.imagesettings.ImageSettingsRefresher
import app.imagesettings.ImageSettingsUiState
import app.imagesettings.copy
import app.mirevel.AnalyticsTracker.putPref
import app.settings.AppPreferences
import subscription.SubscriptionState
import app.usecase.GetSaveImageTypes
import events.NavEvent
import events.NavigateUpEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import v2.ImageItem

class ImageSettingViewModel(
  private val getSaveImageTypes: GetSaveImageTypes,
  @JvmField val imageSettings: SubscriptionState,
  @JvmField val prefs: AppPreferences,
  @JvmField val analytics: AnalyticsTracker
) : ViewModel() {

  @JvmField
  val mutableUiState =
    MutableStateFlow(ImageSettingsUiState(emptyList<ImageItem>(), false, false))

  val uiState = mutableUiState.asStateFlow()

  init {
    // Seeded before either coroutine starts, so the first value read already carries the
    // subscription and folder flags.
    mutableUiState.update { it.copy(isPremium = imageSettings.isSubscribed, allowRenameFolder = prefs.isGalleryFolderEnabled) }
    // Loading and collecting run in separate coroutines so neither waits on the other; both are
    // cancelled when the ViewModel is cleared.
    viewModelScope.launch { ImageSettingsRefresher(this@ImageSettingViewModel) }
    viewModelScope.launch { ImageSettingsCollector(this@ImageSettingViewModel) }
  }

  /** The save image types offered, the stored one selected. */
  suspend fun saveImageTypes(): List<ImageItem> = getSaveImageTypes()

  /**
   * The folder switch: the "Gallery Folder" preference is written before the state changes, and
   * each toggle sends the plain ToggleEvent and an ON or OFF event.
   */
  fun onAllowFolderRenameClick() {
    val isChecked = !mutableUiState.value.allowRenameFolder
    putPref("Gallery Folder", isChecked, prefs.sharedPreferences)
    mutableUiState.update { it.copy(allowRenameFolder = isChecked) }
    analytics.track(ToggleEvent.INSTANCE)
    analytics.track(
      CustomEvent(if (isChecked) "Create_new_gallery_folder_toggle_ON" else "Create_new_gallery_folder_toggle_OFF", null)
    )
  }

  /**
   * Picks a save image type: exactly that item becomes selected and its format is stored under
   * "Save Image Type". A premium type picked without premium only asks for the premium sheet
   * (the result is true) and leaves the selection. The pick is logged either way.
   */
  fun onItemClicked(selectedType: ImageItem): Boolean {
    val blocked = selectedType.isPremium && !mutableUiState.value.isPremium
    if (!blocked) {
      val items = mutableUiState.value.items.map { item ->
        item as ImageItem
        if (selectedType == item) {
          putPref("Save Image Type", item.type.extension, prefs.sharedPreferences)
          item.copy(isSelected = true)
        } else {
          item.copy(isSelected = false)
        }
      }
      mutableUiState.update { it.copy(items = items) }
    }
    analytics.track(SettingsChangeEvent(selectedType.name))
    return blocked
  }

  /** The top bar's back: up to the screen below. */
  fun onBackClick(triggerTopLevelEvents: (NavEvent) -> Unit) {
    triggerTopLevelEvents(NavigateUpEvent)
  }
}
