/*
 * A view model with no state or methods of its own; on creation it passes a new shared flow to
 * c_2.V.
 */
package com.garrinix.presentation.common.components

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import com.bumptech.glide.c_2

import kotlinx.coroutines.flow.MutableSharedFlow

@StabilityInferred(parameters = 0)
class ImagePreviewViewModel : ViewModel() {
    init {
        c_2.V(MutableSharedFlow<Any>())
    }
}
