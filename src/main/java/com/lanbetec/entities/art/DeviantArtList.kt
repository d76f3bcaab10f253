/*
 * Serializable generic page wrapper mapping the has_more, next_offset and results JSON keys, where
 * nextOffset may be missing and data defaults to an empty list.
 */
package com.lanbetec.entities.art

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DeviantArtList <T >(
    @SerialName("has_more")
    val hasMore: Boolean,
    @SerialName("next_offset")
    val nextOffset: Int ? = null,
    @SerialName("results")
    var data: List<T> = listOf(),
)
