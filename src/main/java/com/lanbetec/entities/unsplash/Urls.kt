/*
 * URLs of one Unsplash photo at several sizes; all six are non-null strings without defaults.
 */
package com.lanbetec.entities.unsplash

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Urls(
    val full: String,
    val raw: String,
    val regular: String,
    val small: String,
    val small_s3: String,
    val thumb: String
)
