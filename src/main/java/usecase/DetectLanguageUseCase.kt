package usecase

import com.google.mlkit.nl.languageid.LanguageIdentification
import content.FailureListener
import content.ListEmptyCheck
import content.SuccessListener
import java.util.concurrent.Executor
import kotlin.coroutines.suspendCoroutine

/**
 * The language of a prompt as a BCP-47 code ("en", "fr", ...), or "und" when it cannot be told.
 */
class DetectLanguageUseCase {
    suspend operator fun invoke(prompt: String): String? = suspendCoroutine { continuation ->
        LanguageIdentification.getClient().identifyLanguage(prompt)
            // The listeners run on the completing thread, not the main looper.
            .addOnSuccessListener(Executor { it.run() }, SuccessListener(ListEmptyCheck(1, continuation), 1))
            .addOnFailureListener(Executor { it.run() }, FailureListener(1, continuation))
            .addOnCanceledListener(Executor { it.run() }, FailureListener(1, continuation))
    } as String?
}
