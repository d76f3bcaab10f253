/*
 * Serializable entry holding one tag_name; DeviantTagResult carries a nullable list of these.
 */
package com.lanbetec.data.deviant_art.model.tag

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Result(
    val tag_name: String
)
