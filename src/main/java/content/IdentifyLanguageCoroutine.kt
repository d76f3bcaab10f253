/*
 * Translates the input text from languageCode into English with the PromptTranslator taken from
 * id, and hands the outcome to a waiting continuation instead of returning it. The continuation
 * gets the TranslatedPrompt on success. It gets null when the translation result is a failure, or
 * when a client request error, an out-of-memory error or an I/O error is caught.
 */
package content

import kotlinx.coroutines.CoroutineScope
import com.garrinix.entities.model.TranslatedPrompt
import com.google.android.gms.internal.measurement.c0_2
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.logging.AppLogger
import app.logging.AdDebug
import io.ktor.client.plugins.ClientRequestException as RequestException
import translation.PromptTranslator

class IdentifyLanguageCoroutine(
    val id: c0_2,
    val input: String,
    val languageCode: String,
    val continuation: Continuation<TranslatedPrompt?>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
            try {
                val translator = id.d as PromptTranslator
                // English ("en") is the fixed target language. Failures can come back as a failed
                // result value rather than as an exception, so both paths below end by resuming
                // with null.
                val result = translator.translate(input, languageCode, "en")
                AppLogger.tag("LanguageIdentifier")
                result.getOrNull()?.translatedText
                AdDebug.log()
                if (result.isSuccess) {
                    continuation.resume(result.getOrNull())
                } else {
                    continuation.resume(null)
                }
            } catch (e: RequestException) {
                AppLogger.tag("LanguageIdentifier")
                e.toString()
                AdDebug.log()
                continuation.resume(null)
            } catch (e: OutOfMemoryError) {
                AppLogger.tag("LanguageIdentifier")
                e.toString()
                AdDebug.logError()
                continuation.resume(null)
            } catch (e: IOException) {
                AppLogger.tag("LanguageIdentifier")
                e.toString()
                AdDebug.log()
                continuation.resume(null)
            }
        }
    }
