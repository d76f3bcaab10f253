/*
 * Holds one image's metadata decoded by kotlinx.serialization; every field except urls accepts a
 * JSON null.
 */
package com.lanbetec.data.unsplash.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ImagesResult(
    val description: String?,
    val height: Int?,
    val id: String?,
    val urls: Urls,
    val width: Int?,
)
