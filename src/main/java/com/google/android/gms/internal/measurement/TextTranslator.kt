package com.google.android.gms.internal.measurement

import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions
import util.awaitResult

/**
 * Translates a prompt into English on the device (ML Kit translation).
 */
class TextTranslator {
    /** null when no translator for languageCode can be had or the translation fails. */
    suspend fun translate(sourceText: String, languageCode: String): String? {
        val source = TranslateLanguage.fromLanguageTag(languageCode) ?: return null
        val translator = Translation.getClient(
            TranslatorOptions.Builder().setSourceLanguage(source).setTargetLanguage(TranslateLanguage.ENGLISH).build()
        )
        return try {
            translator.downloadModelIfNeeded().awaitResult()
            translator.translate(sourceText).awaitResult()
        } catch (e: Exception) {
            null
        } finally {
            translator.close()
        }
    }
}
