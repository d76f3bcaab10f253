/*
 * Serializable image search record with abbreviated string fields, which toGoogleImage converts
 * into a GoogleImage with integer dimensions.
 */
package com.lanbetec.data.google.model

import androidx.annotation.Keep
import java.util.UUID
import kotlinx.serialization.Serializable

@Keep
@Serializable
class GSearchResponse(
    val id: String? = null,
    // original height
    val oh: String? = null,
    // original width
    val ow: String? = null,
    // original image url
    val ou: String? = null,
    // thumbnail url
    val tu: String? = null,
) {
    fun toGoogleImage(): GoogleImage? {
        // If any one field is missing, the whole record yields null rather than a partial image.
        if (id == null || oh == null || ou == null || ow == null || tu == null) return null

        // An empty id gets a random UUID, and an empty width or height becomes 0; other
        // non-numeric text makes parseInt throw.
        return GoogleImage(
            id = id.ifEmpty { UUID.randomUUID().toString() },
            width = if (ow.isEmpty()) 0 else Integer.parseInt(ow),
            height = if (oh.isEmpty()) 0 else Integer.parseInt(oh),
            imageUrl = tu,
            originalImageUrl = ou,
        )
    }
}
