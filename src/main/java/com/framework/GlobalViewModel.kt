/*
 * Holds Compose-observable shared state: a GlobalState snapshot, which the static updateState
 * replaces with copies, and a separate path string set by setFilePath.
 */
package com.framework

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import java.io.File
import state.GlobalState

class GlobalViewModel : ViewModel() {
  val state = mutableStateOf(GlobalState(name = null, file = null, isLoading = false))
  val filePath = mutableStateOf<String?>(null)


  fun setFilePath(file: File?) {
    filePath.value = file?.absolutePath
  }
  companion object {
    @JvmStatic
    fun updateState(
      model: GlobalViewModel,
      file: File? = null,
      name: String? = null
    ) {
      if (file != null) {
        model.state.value = model.state.value.copy(file = file)
      }
      if (name != null) model.state.value = model.state.value.copy(name = name)

      // Runs on every call, so even a call with no file or name marks the state as loading.
      model.state.value = model.state.value.copy(isLoading = true)
    }
  }
}
