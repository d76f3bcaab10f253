/*
 * Serializable holder of a single tag_name string, used as DeviantTagResult's error_details field.
 */
package com.lanbetec.data.deviant_art.model.tag

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ErrorDetails(
    val tag_name: String
)
