/*
 * Serializable token response where the JSON expires_in value maps to the property named
 * SerialName, and each field has a default when its key is missing.
 */
package com.lanbetec.entities.art

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TokenModel(
    @SerialName("access_token")
    val accessToken: String = "default",
    @SerialName("expires_in")
    val SerialName: Int = 0,
    val status: String = "",
    @SerialName("token_type")
    val tokenType: String = ""
)
