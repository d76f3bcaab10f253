package usecase

import com.google.mlkit.nl.languageid.LanguageIdentification
import content.FailureListener
import content.ListEmptyCheck
import content.SuccessListener
import kotlin.coroutines.suspendCoroutine

/**
 * The language of a prompt as a BCP-47 code ("en", "fr", ...), or "und" when it cannot be told.
 */
class DetectLanguageUseCase {
    suspend operator fun invoke(prompt: String): String? = suspendCoroutine { continuation ->
        LanguageIdentification.getClient().identifyLanguage(prompt)
            .addOnSuccessListener(SuccessListener(ListEmptyCheck(1, continuation), 1))
            .addOnFailureListener(FailureListener(1, continuation))
    } as String?
}
