/*
 * Takes the drawn mask bitmap when a stroke ends, shrinks it if large, validates it and updates
 * Compose state flags. hasMask and isReady are the same MutableState objects as hasMaskState and
 * isReadyState, so a write through either name is seen through both. liveResult is a read-only
 * view of resultLiveData. The mask model is built through the capability factory only when first
 * read.
 */
package com.melbera.presentation.maksing

import android.graphics.Bitmap
import android.graphics.PointF
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import j0.MaskingDrawListener
import ln.MaskModel
import m0.MaskStore
import n0.MaskRepository
import qo.MaskingCapabilityFactory
import zl.validate

class MaskingTouchViewModel(val repository: MaskRepository,
    val assistedCapabilityFactory: MaskingCapabilityFactory,
    val maskStore: MaskStore
) : ViewModel(),
    MaskingDrawListener {

    val resultLiveData: MutableLiveData<Bitmap?> = MutableLiveData(null)
    val liveResult: LiveData<Bitmap?> = resultLiveData
    var lastTouchX = 0f
    var lastTouchY = 0f

    val hasMaskState: MutableState<Boolean> = mutableStateOf(false)
    val hasMask: MutableState<Boolean> = hasMaskState
    val isReadyState: MutableState<Boolean> = mutableStateOf(false)
    val isReady: MutableState<Boolean> = isReadyState

    /**
     * The factory returns a function that is invoked here; lazy's default synchronized mode
     * ensures it runs at most once.
     */
    private val lazyMaskModel = lazy { assistedCapabilityFactory.maskModelInitializer()() }
    val maskModel: MaskModel get() = lazyMaskModel.value

    var maskBitmap: Bitmap? = null


    var scale = 1f

    /**
     * The start and cancel callbacks do nothing, so only onDrawEnded changes state.
     */
    override fun onDrawStarted(bitmap: Bitmap, drawPointF: PointF) {}

    override fun onDrawEnded(bitmap: Bitmap) {
        // Bitmaps reaching 200px on either side are scaled so that one side is 200px
        val maskBitmap = run {
            var w = bitmap.width
            var h = bitmap.height
            val maxWH = 200

            // Example: a 400x800 bitmap has ratio 0.5, takes the first branch and becomes 100x200.
            // An 800x400 bitmap has ratio 2 and becomes 200x100.
            if (w >= maxWH || h >= maxWH) {
                val targetWH = maxWH.toFloat()
                val ratio = bitmap.width.toFloat() / bitmap.height
                if (targetWH / targetWH > ratio) {
                    w = (targetWH * ratio).toInt()
                    h = maxWH
                } else {
                    h = (targetWH / ratio).toInt()
                    w = maxWH
                }
                Bitmap.createScaledBitmap(bitmap, w, h, true)
            } else {
                bitmap
            }
        }
        // The flag stays true unless validate returns normally. Any exception it throws is
        // swallowed and leaves the mask marked invalid.
        var isInValid = true
        try {
            maskBitmap.let {
                it.validate()
                isInValid = false
            }
        } catch (e: Exception) {
        }

        // Only a valid mask clears readiness; an invalid one leaves isReady unchanged.
        if (!isInValid) {
            isReadyState.value = false
        }

        hasMaskState.value = !isInValid

        Log.d("MaskingTouchViewTAG", "onDrawEnded: $bitmap empty $isInValid")
    }

    override fun onDrawCancelled(bitmap: Bitmap) {

    }
}
