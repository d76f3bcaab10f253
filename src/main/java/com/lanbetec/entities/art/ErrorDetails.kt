/*
 * Serializable holder for one tag_name string, used as DeviantTagResult's error_details.
 */
package com.lanbetec.entities.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class ErrorDetails(
    val tag_name: String
)
