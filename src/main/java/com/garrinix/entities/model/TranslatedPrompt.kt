/*
 * Wraps one translated string in a serializable data class that code shrinking keeps.
 */
package com.garrinix.entities.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TranslatedPrompt(
    val translatedText: String
)
