/*
 * Typed, serializable image record with pixel size and two URLs, built by
 * GSearchResponse.toGoogleImage.
 */
package com.lanbetec.entities.google

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
class GoogleImage (
    var id:String,
    var width:Int = 0,
    var height:Int = 0,
    var imageUrl: String? =null,
    var originalImageUrl: String? = ""
)
