/*
 * One serializable Unsplash photo entry; urls is non-null while description, size and id are
 * nullable.
 */
package com.lanbetec.entities.unsplash

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ImagesResult(
    val description: String?,
    val height: Int?,
    val id: String?,
    val urls: Urls,
    val width: Int?
)
