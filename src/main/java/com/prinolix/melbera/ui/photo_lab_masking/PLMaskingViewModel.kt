package com.prinolix.melbera.ui.photo_lab_masking

import adapter.FrameListener
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bq.m0_2
import capability.Capability
import app.di2.ModuleHolder
import images.ImageSaver
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import mask.MaskEraseListener
import app.melbera.masking.InitImageResult
import app.melbera.masking.MaskingActionLambda
import app.melbera.masking.MaskingDone
import masking.MaskingEvent
import app.melbera.masking.MaskingInitEffect
import app.melbera.masking.SaveBitmapToCacheCoroutine
import render.GlRenderOperationInteractor

class PLMaskingViewModel(
    savedStateHandle: SavedStateHandle,
    val maskRepo: GlRenderOperationInteractor,
    val assistedCapabilityFactory: ModuleHolder,
    val resources: FrameListener,
    val mode : Int,
    val prefs : ImageSaver
) : ViewModel() , MaskEraseListener {

    val imagePath = savedStateHandle.get<String>("imagePath").orEmpty()
    /**
     * The path must point to a decodable image, because maskBitmap below reads this bitmap's size
     * during construction.
     */
    val imageBitmap = File(imagePath).let { file ->
        Uri.fromFile(file)
        BitmapFactory.decodeFile(file.absolutePath)
    }

    val maskChannel = MutableSharedFlow<Int>()
    val maskEvents: SharedFlow<Int> = maskChannel


    val _selectedIndex = mutableStateOf(0)
    val selectedIndex = _selectedIndex as State<Int?>

    val _selectedMask = mutableStateOf<Int?>(null)

    /**
     * This blank ARGB_8888 mask matches the source size until MaskingDone replaces it.
     */
    var maskBitmap: Bitmap =
        Bitmap.createBitmap(imageBitmap.width, imageBitmap.height, Bitmap.Config.ARGB_8888)

    val _isSupported= mutableStateOf(false)
    val isSupportedState = _isSupported as State<Boolean>

    /**
     * The capability is built from mode on first access, not at construction.
     */
    val capability: Capability by lazy { assistedCapabilityFactory.create(mode) }

    init {
        // runMasking runs again after every InitImageResult and MaskingDone, so each one starts a
        // new MaskingInitEffect.
        runMasking()
    }

    fun runMasking() {
        viewModelScope.launch {
            MaskingInitEffect(model=this@PLMaskingViewModel)
        }
    }

    fun onEvent(event: MaskingEvent){
        when(event){
            is InitImageResult -> {
                _selectedIndex.value = event.index
               runMasking()
            }

            is MaskingDone -> {
                val bitmap = BitmapFactory.decodeFile(File(event.maskPath).absolutePath)
                // Decoded bitmaps are immutable by default, so a mutable ARGB_8888 copy lets the
                // mask be edited.
                maskBitmap = bitmap.copy(Bitmap.Config.ARGB_8888,true)
                Log.e("ImagePath",maskBitmap.height.toString())
                runMasking()
            }

            is SaveBitmapToCacheCoroutine -> {
                viewModelScope.launch(Dispatchers.Default) {
                    MaskingActionLambda(this@PLMaskingViewModel, event)
                }
            }
        }
    }

    // Scales the bitmap down to fit 200x200 when needed, then marks it supported if the check does not throw
    fun validateBitmap(bitmap: Bitmap) {
        var image = bitmap
        // With >=, a side of exactly 200 also rescales. For 400x300, the ratio is 1.33, so the
        // result is 200x150. For 300x600, the ratio is 0.5, so the result is 100x200.
        if(image.width >= 200 || image.height >= 200){
            val targetRatio = 200.0F / 200.0F
            val imageRatio = image.width.toFloat() / image.height
            val width = when {
                targetRatio > imageRatio -> (200.0F * imageRatio).toInt()
                else -> 200
            }
            val height = when {
                targetRatio > imageRatio -> 200
                else -> (200.0F / imageRatio).toInt()
            }
            image = Bitmap.createScaledBitmap(image, width, height, true)
        }

        // value is true only when m0_2.u throws. Support is its negation, so any exception means
        // not supported.
        val value = try{
            m0_2.u(image)
            false
        }catch(e: Exception){
            true
        }
        _isSupported.value = !value
    }

}
