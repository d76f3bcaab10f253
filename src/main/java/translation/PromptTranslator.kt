package translation

import com.garrinix.entities.model.TranslatedPrompt

/**
 * Translates a prompt from one language into another (content.IdentifyLanguageCoroutine asks for
 * "en"); a failed translation is a failed Result.
 */
interface PromptTranslator {
    suspend fun translate(text: String, sourceLanguage: String, targetLanguage: String): Result<TranslatedPrompt>
}
