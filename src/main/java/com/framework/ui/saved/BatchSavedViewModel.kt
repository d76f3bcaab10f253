/*
 * Reads the "savedImageUri" argument from SavedStateHandle once at construction and exposes it as
 * observable SharedImage state.
 */
package com.framework.ui.saved

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import sharing.SharedImage

class BatchSavedViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
  val imageUriState = mutableStateOf(SharedImage(null))

  init {
    // A missing or empty value leaves the image URI null.
    savedStateHandle.get<String>("savedImageUri").orEmpty()
      .takeIf { it.isNotEmpty() }?.let { uriString ->
        val imageUri = Uri.parse(uriString)
        imageUriState.value = SharedImage(uri = imageUri)
      }
  }
}
