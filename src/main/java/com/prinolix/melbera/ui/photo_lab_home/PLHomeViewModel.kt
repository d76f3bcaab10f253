/*
 * Holds Compose state for a photo-lab home screen: a progress value starting at 0, plus a bitmap
 * and an error that both start null. On creation it reads "imagePath" from the saved state and
 * decodes that file.
 */
package com.prinolix.melbera.ui.photo_lab_home

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.io.File

class PLHomeViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    init {
        val imageFile = File(savedStateHandle.get<String>("imagePath") ?: "")
        // The Uri and the decoded bitmap are not kept.
        imageFile.toUri()
        // decodeFile returns null instead of throwing when the file cannot be decoded.
        BitmapFactory.decodeFile(imageFile.absolutePath)
    }

    private val _progress = mutableStateOf(0)
    val progressState = _progress

    val bitmapState = mutableStateOf<Bitmap?>(null)

    val errorState = mutableStateOf<Error?>(null)

}
