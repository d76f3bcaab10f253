/*
 * One page of Unsplash search results; absent keys default to an empty list or 0.
 */
package com.lanbetec.entities.unsplash

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class UnSplashResponse(
    var results: List<ImagesResult> = listOf(),
    val total: Int = 0,
    val total_pages: Int = 0
)
