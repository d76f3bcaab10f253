/*
 * Serializable tag response holding a nullable Result list plus optional error fields, each
 * defaulting to null.
 */
package com.lanbetec.entities.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DeviantTagResult(
    val results: List<Result>?,
    val error: String? = null,
    val error_description: String? = null,
    val error_details: ErrorDetails? = null,
    val status: String? = null
)
