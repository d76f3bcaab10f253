/*
 * Holds a token response; SerializedName maps its snake_case JSON keys for Gson, and every field
 * defaults to empty or zero when absent.
 */
package com.lanbetec.data.deviant_art.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TokenModel(
  @SerializedName("access_token")
  val accessToken: String = "",
  @SerializedName("expires_in")
  val expiresIn: Int = 0,
  @SerializedName("status")
  val status: String = "",
  @SerializedName("token_type")
  val tokenType: String = ""
)
