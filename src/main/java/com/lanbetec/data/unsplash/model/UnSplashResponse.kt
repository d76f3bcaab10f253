/*
 * Wraps a page of image results; any missing key falls back to an empty list or zero.
 */
package com.lanbetec.data.unsplash.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class UnSplashResponse(
    var results: List<ImagesResult> = emptyList(),
    val total: Int = 0,
    val total_pages: Int = 0,
)
