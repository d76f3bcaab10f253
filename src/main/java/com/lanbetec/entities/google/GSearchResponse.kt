/*
 * Maps one image search hit, whose fields all arrive as nullable strings, into a typed
 * GoogleImage, returning null when any field is missing.
 */
package com.lanbetec.entities.google

import androidx.annotation.Keep
import java.util.UUID
import kotlinx.serialization.Serializable

@Keep
@Serializable
class GSearchResponse(
    val id: String? = null,
    // oh/ow: height/width, tu: image URL, ou: original image URL
    val oh: String? = null,
    val ow: String? = null,
    val ou: String? = null,
    val tu: String? = null,

){
    fun toGoogleImage(): GoogleImage? {
        if(id == null || oh == null || ou == null || ow == null || tu == null){
            return null
        }

        // An empty id becomes a random UUID and an empty size becomes 0, so ow "" gives width 0.
        return GoogleImage(
            id = id.ifEmpty { UUID.randomUUID().toString()},
            width = if(ow.isEmpty()) 0 else ow.toInt() ,
            height = if(oh.isEmpty()) 0 else oh.toInt(),
            imageUrl = tu,
            originalImageUrl = ou
        )
    }
}
