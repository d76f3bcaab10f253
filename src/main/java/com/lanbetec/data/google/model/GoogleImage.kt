/*
 * Mutable serializable image model produced by GSearchResponse.toGoogleImage, with dimensions
 * defaulting to zero.
 */
package com.lanbetec.data.google.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class GoogleImage(
    var id: String,
    var width: Int = 0,
    var height: Int = 0,
    var imageUrl: String? = null,
    var originalImageUrl: String = "",
)
