/*
 * Drives single-image generation for the screens that share this ViewModel and exposes its
 * progress as Compose state. generateSingleImage resets the flags and the bitmap, then calls the
 * repository on the IO dispatcher. A Success clears loading and publishes the bitmap, while a
 * Failure clears loading and raises the error flag.
 */
package com.mirator.aiart.ui.shared_viewmodel

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import generation.GenerationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.ImageRepository

class SharedViewModel(private val repository: ImageRepository) : ViewModel() {
    private val _isLoading = mutableStateOf(false)
    val loadingState = _isLoading

    private val _hasError = mutableStateOf(false)
    val errorState = _hasError

    private val _isReady = mutableStateOf(false)
    val readyState = _isReady

    /**
     * A blank 512x512 ARGB_8888 bitmap stands in until a result arrives.
     */
    private val _bitmap = mutableStateOf(Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888))
    val bitmapState = _bitmap

    private val _prompt = mutableStateOf("")

    fun generateSingleImage(prompt: String) {
        _prompt.value = prompt
        _isLoading.value = true
        _hasError.value = false
        // Swaps in a fresh blank bitmap so the previous result is not shown during a new request.
        _bitmap.value = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)

        viewModelScope.launch(Dispatchers.IO) {
            when (val result = repository.generateSingleImage(prompt)) {
                is GenerationResult.Success -> {
                    _isLoading.value = false
                    _bitmap.value = result.bitmap
                }
                is GenerationResult.Failure -> {
                    Log.e("EitherError", _hasError.value.toString())
                    _isLoading.value = false
                    _hasError.value = true
                }
            }
        }
    }
}
