package com.valrebex.home.components

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow

internal class ImagePreviewViewModel : ViewModel() {
  // Created once per instance, when the preview screen first obtains this ViewModel.
  val eventFlow = MutableSharedFlow<Any>()
}
