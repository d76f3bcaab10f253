/*
 * Remixes an existing image file with a prompt through the API session and maps the outcome to a
 * result object. invoke checks the usage limit, translates both prompts and builds a new
 * RemixImagePayload from the original. It then sends that payload and decodes and saves the
 * returned bytes as ArtSuccess. A failed call becomes ArtCanceled when its exception is the
 * cancellation signal and ArtError otherwise. Other exceptions are returned as Result.failure, and
 * coroutine cancellation is rethrown.
 */
package app.fenvalio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import android.graphics.BitmapFactory
import app.generation.ArtGenerationDeps
import errors.CancellationSignal as GenerationCanceledException
import app.logging.AppLogger
import app.logging.AdDebug.logError
import app.logging.AdDebug.logError as logFailure
import app.logging.AdDebug.log as logSuccess
import app.image.payload.RemixImagePayload
import result.ArtCanceled
import result.ArtError
import result.ArtSuccess
import result.ArtUnavailable
import util.isLimitReached
import util.saveBitmap
import java.io.ByteArrayInputStream
import java.io.File

class ImageArtGeneration(
    private val payload: RemixImagePayload,
    private val dependencies: ArtGenerationDeps
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        return try {
            // A reached limit blocks only users who are not subscribed. It is checked before any
            // translation or request is made.
            val isDailyLimitReached = dependencies.context.isLimitReached() && !dependencies.subscription.isSubscribed()
            if (isDailyLimitReached) return ArtUnavailable


            // The translator may return null, and each prompt then falls back to its untranslated
            // text. For example, a null result for prompt keeps payload.prompt as it is.
            val updateUri = dependencies.promptTranslator(payload.prompt)
            val updatePrompt = updateUri?.translatedText ?: payload.prompt
            val updatePrompt2 =
                dependencies.promptTranslator(payload.initPrompt)?.translatedText
                    ?: payload.initPrompt
            val strength1 = payload.strength
            val cfg1 = payload.cfg
            val file = File(payload.filePath)

            // strength and cfg pass through unchanged and the stored path is wrapped as a File.
            // The last value is 1 for subscribers and 0 otherwise.
            val newPayload =
                RemixImagePayload.`copy$default`(
                    payload,
                    updatePrompt,
                    strength1,
                    cfg1,
                    file,
                    updatePrompt2,
                    if (dependencies.subscription.isSubscribed()) 1 else 0
                )
            val result = dependencies.apiSession.remixImage(newPayload)
            if (result.isSuccess) {
                val imagePath = result.getOrNull()
                val imageBitmap = imagePath?.let { it ->
                    AppLogger.tag("ByteArray")
                    it.toString()
                    logSuccess()
                    BitmapFactory.decodeStream(ByteArrayInputStream(it))
                }
                if (imageBitmap != null) {
                    val resultUri =
                        imageBitmap.saveBitmap(
                            dependencies.context,
                            ""
                        )
                    ArtSuccess(resultUri)
                } else {
                    ArtError(message = "Error generating art from prompt")
                }
            } else if (result.exceptionOrNull() is GenerationCanceledException) {
                AppLogger.tag("ArtGenerationRepoImpl")
                logFailure()
                ArtCanceled
            } else {
                AppLogger.tag("ArtGenerationRepoImpl")
                result.exceptionOrNull().toString()
                logFailure()
                ArtError(message = "Error generating art from prompt")
            }
        } catch (e: Exception) {
            // Rethrown before logging so that coroutine cancellation propagates rather than being
            // turned into a failure value.
            if (e is CancellationException) throw e
            AppLogger.tag("ArtGenerationRepoImpl")
            logError()
            Result.failure<Any>(e)
        }
    }

}
