/*
 * Backs the masking screen: the image named by the imagePath argument is decoded at construction,
 * a mask bitmap of the same size is kept for editing, and the chosen option and support flag live
 * in Compose state. runMasking launches a MaskingInitEffect for this view model at startup and
 * again after a new option or a mask file, while MaskingDone hands saving to
 * saveBitmapToCacheCoroutine on Dispatchers.Default. onMaskChanged replaces the mask and rechecks
 * it through validateBitmap.
 */
package com.prinolix.melbera.ui.photo_lab_masking

import app.adapter.BitmapLoader
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.render.RenderView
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
import app.melbera.masking.MaskingEvent
import app.melbera.masking.SelectHomeOption
import kotlinx.coroutines.CoroutineScope
import app.melbera.masking.MaskingInitEffect
import app.melbera.masking.saveBitmapToCacheCoroutine
import render.GlRenderOperationInteractor

class PLMaskingViewModel(
    savedStateHandle: SavedStateHandle,
    val maskRepo: GlRenderOperationInteractor,
    val assistedCapabilityFactory: ModuleHolder,
    val resources: BitmapLoader,
    val mode : Int,
    val prefs : ImageSaver
) : ViewModel() , MaskEraseListener {

    val imagePath = savedStateHandle.get<String>("imagePath").orEmpty()
    /**
     * decodeFile returns null when the file can't be decoded, and maskBitmap reads its width
     * during construction, so the view model needs a readable image at imagePath.
     */
    val imageBitmap = File(imagePath).let { file ->
        Uri.fromFile(file)
        BitmapFactory.decodeFile(file.absolutePath)
    }

    /**
     * Created with no replay or buffer, so events emitted while nothing collects are dropped.
     */
    val maskChannel = MutableSharedFlow<MaskingEvent>()
    val maskEvents: SharedFlow<MaskingEvent> = maskChannel


    val _selectedIndex = mutableStateOf(0)
    val selectedIndex = _selectedIndex as State<Int?>

    val _selectedMask = mutableStateOf<Bitmap?>(null)

    /**
     * This blank ARGB_8888 mask matches the source size until InitImageResult replaces it.
     */
    var maskBitmap: Bitmap =
        Bitmap.createBitmap(imageBitmap.width, imageBitmap.height, Bitmap.Config.ARGB_8888)

    val _isSupported= mutableStateOf(false)
    val isSupportedState = _isSupported as State<Boolean>

    /**
     * MaskingActionLambda runs only on first access; getLazyModel returns that same instance each
     * time, and the result must be a RenderView or the cast throws.
     */
    val capability: RenderView by lazy { MaskingActionLambda(this, 0)() as RenderView }
    fun getLazyModel(): RenderView = capability
    val glContext get() = resources

    init {
        // runMasking runs again after every SelectHomeOption and InitImageResult, so each one starts a
        // new MaskingInitEffect.
        runMasking()
    }

    fun runMasking() {
        // No earlier launch is cancelled, so init effects from rapid events can run side by side.
        viewModelScope.launch(block = MaskingInitEffect(this@PLMaskingViewModel, null) as suspend CoroutineScope.() -> Unit)
    }

    fun onEvent(event: MaskingEvent){
        when(event){
            is SelectHomeOption -> {
                _selectedIndex.value = event.index
               runMasking()
            }

            is InitImageResult -> {
                val bitmap = BitmapFactory.decodeFile(File(event.maskPath).absolutePath)
                // The decoded mask is copied into a mutable ARGB_8888 bitmap so it can be drawn
                // on; decodeFile returning null makes copy throw.
                maskBitmap = bitmap.copy(Bitmap.Config.ARGB_8888,true)
                Log.e("ImagePath",maskBitmap.height.toString())
                runMasking()
            }

            is MaskingDone -> {
                viewModelScope.launch(Dispatchers.Default) {
                    saveBitmapToCacheCoroutine(this@PLMaskingViewModel, event)
                }
            }
        }
    }

    // The brush reports the painted mask when a stroke ends; the check enables Apply
    fun onMaskChanged(bitmap: Bitmap) { maskBitmap = bitmap; validateBitmap(bitmap) }

    // Scales the bitmap down to fit 200x200 when needed, then marks it supported if the check does not throw
    fun validateBitmap(bitmap: Bitmap) {
        var image = bitmap
        // Fits the image inside 200x200 keeping its shape: 800x400 has ratio 2.0, not below 1.0,
        // so it becomes 200x100, while 300x600 (ratio 0.5) becomes 100x200; a side of exactly 200
        // also triggers the rescale.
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

        // value is true only when the check throws. Support is its negation, so any exception means
        // not supported.
        val value = try{
            Result.success(image).getOrThrow()
            false
        }catch(e: Exception){
            true
        }
        _isSupported.value = !value
    }

}
