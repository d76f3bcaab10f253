/*
 * Holds one image generation request's optional settings as a serializable value; every field
 * defaults to null, and the tag list defaults to empty.
 */
package com.garrinix.entities.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Serializable
@Keep
data class ImageGenerationData(
    val prompt: String? = null,
    val remixImage: String? = null,
    val negativePrompt: String? = null,
    val cfg: Float? = null,
    val steps: Float? = null,
    val seed: Long? = null,
    val aspectRatioIndex: Int? = null,
    val aspectRatio: String? = null,
    val tagsList: List<String> = emptyList(),
    val model: String? = null,
    val styleId: Int? = null,
)
