/*
 * Serializable entry carrying one tag_name string; DeviantTagResult holds a list of these.
 */
package com.lanbetec.entities.art

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Result(
    val tag_name: String
)
