/*
 * Turns UI events from the result screen into either a state replacement or a gallery save. A save
 * runs in viewModelScope. It inserts a MediaStore row with a random JPEG name and streams the
 * bitmap into that row. Then it either records the URI and emits Saved on the shared event flow,
 * or deletes the row so no empty gallery entry remains.
 */
package com.mirator.aiart.ui.screens.result

import ads.AppLovinManager
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import media.MediaHelper
import media.MediaSaver
import resultevent.ResultEvent
import resultevent.ResultOutput
import resultstate.ResultState

/**
 * ViewModel for the Result screen.
 * Saves the generated image to the gallery and holds the screen state.
 */
class ResultViewModel(
    private val mediaSaver: MediaSaver,
    mediaHelper: MediaHelper,
    private val applovinManager: AppLovinManager,
) : ViewModel() {
    /**
     * Has no replay, so a Saved emitted while no collector is active is not delivered later.
     */
    private val _eventFlow = MutableSharedFlow<ResultOutput>()
    val events = _eventFlow
    private var savedUri: Uri? = null

    val showDialog = mutableStateOf(false)

    // UI state that represents the current screen state
    private val _state = mutableStateOf<ResultState>(ResultState.Initial)
    val state = _state

    /* ---------- Public API for UI ---------- */
    fun eventTriggered(event: ResultEvent) {
        // Event types other than these two are ignored.
        when (event) {
            is ResultEvent.SaveImage -> saveImageToGallery(event.bitmap)
            is ResultEvent.UpdateState -> _state.value = event.state
            else -> {}
        }
    }

    /* ---------- Internal ---------- */
    // Saves the image to the gallery. Emits Saved only when
    // the save operation actually succeeds.
    private fun saveImageToGallery(bitmap: Bitmap) {
        viewModelScope.launch {
            val contentResolver = mediaSaver.context.contentResolver
            val imageCollection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Images.Media.getContentUri(
                        MediaStore.VOLUME_EXTERNAL_PRIMARY,
                    )
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                }

            val contentValues =
                ContentValues().apply {
                    // Picks a number in 0..99,999,999, giving names such as 4821.jpeg.
                    val generatedName = "${(0 until 100_000_000).random()}.jpeg"
                    put(MediaStore.Images.Media.DISPLAY_NAME, generatedName)
                }
            val imageUri = contentResolver.insert(imageCollection, contentValues)!!
            val outputStream = contentResolver.openOutputStream(imageUri)!!
            val didSave =
                try {
                    // use closes the stream even if compress throws. compress returns false on
                    // failure, and a thrown exception is also mapped to false, so both lead to the
                    // delete branch.
                    outputStream.use { stream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream).also { stream.flush() }
                    }
                } catch (e: Exception) {
                    false
                }

            // If compression failed, the UI is not notified.
            if (didSave) {
                savedUri = imageUri
                _eventFlow.emit(ResultOutput.Saved)
            } else {
                contentResolver.delete(imageUri, null, null)
            }
        }
    }
}
