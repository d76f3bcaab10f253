/*
 * Carries one translated text string as a kotlinx-serializable value.
 */
package com.renlalio.domain.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class TranslatedPrompt(
    val translatedText: String,
)
