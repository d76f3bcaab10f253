package com.valrebex.home.components

import androidx.lifecycle.ViewModel
import app.events.ClearEvent
import app.mlkit.EnabledStatus

internal class ImagePreviewViewModel : ViewModel() {
  init {
    // Runs once per instance, when the preview screen first obtains this ViewModel.
    EnabledStatus.emit(ClearEvent.create(0, null, 7))
  }
}
