/*
 * Serializable response model that carries either a list of tag results or error and status
 * fields.
 */
package com.lanbetec.data.deviant_art.model.tag

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DeviantTagResult(
    val results: List<Result>?,
    val error: String?,
    val error_description: String?,
    val error_details: ErrorDetails?,
    val status: String?
)
