package repository

import com.garrinix.entities.model.TranslatedPrompt
import com.google.android.gms.internal.measurement.TextTranslator
import com.google.mlkit.nl.languageid.LanguageIdentification
import util.awaitResult

/**
 * Turns a prompt into English before it is sent. The language is identified first; English, "und"
 * (not identified) and languages without a translator give null, and the caller then sends the
 * prompt as written.
 */
class PromptTranslator(private val translator: TextTranslator) {
    suspend operator fun invoke(text: String?): TranslatedPrompt? {
        if (text.isNullOrBlank()) return null
        val language = LanguageIdentification.getClient().identifyLanguage(text).awaitResult()
        if (language == "und" || language == "en") return null
        return translator.translate(text, language)?.let { TranslatedPrompt(it) }
    }
}
