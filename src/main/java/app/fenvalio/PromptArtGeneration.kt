/*
 * Sends an inpainting request, built from an ImageInPaintPayload with an image file and a mask
 * file, through the API session and maps the outcome to a result object. invoke logs the payload,
 * checks the usage limit and translates the prompt and negative prompt. It then copies the payload
 * with the translated text, the files and a subscriber flag, and decodes and saves the returned
 * bytes as ArtSuccess. Failed calls become ArtCanceled or ArtError, other exceptions come back as
 * Result.failure, and coroutine cancellation is rethrown.
 */
package app.fenvalio

import kotlinx.coroutines.CoroutineScope
import android.graphics.BitmapFactory
import app.generation.ArtGenerationDeps
import errors.CancellationSignal as GenerationCanceledException
import app.logging.AppLogger
import app.logging.AdDebug.logError
import app.logging.AdDebug.logError as logFailure
import app.logging.AdDebug.log as logSuccess
import app.image.payload.ImageInPaintPayload
import result.ArtCanceled
import result.ArtError
import result.ArtSuccess
import result.ArtUnavailable
import util.isLimitReached
import util.saveBitmap
import java.io.ByteArrayInputStream
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

class PromptArtGeneration(
    private val payload: ImageInPaintPayload,
    private val dependencies: ArtGenerationDeps
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        return try {
            // Inside with, prompt, negativePrompt, filePath and maskFilePath are the payload's own
            // properties. Because with is inline, the return of ArtUnavailable below leaves invoke
            // itself.
            with(payload) {
                AppLogger.tag("alex")
                this.toString()
                logSuccess()
                val isDailyLimitReached = dependencies.context.isLimitReached() && !dependencies.subscription.isSubscribed()
                if (isDailyLimitReached) return ArtUnavailable
                val updateUri = dependencies.promptTranslator(prompt)

                val context = dependencies.context
                val updatePrompt = updateUri?.translatedText ?: prompt
                // The negative prompt falls back to its original text when the translator returns
                // null, just as the prompt does.
                val updatePrompt2 = dependencies.promptTranslator(negativePrompt)?.translatedText
                    ?: negativePrompt
                val cfg1 = payload.cfg
                val file = File(filePath)
                val file1 = File(maskFilePath)
                // This is 1 when subscribed and 0 otherwise. It goes into the copy together with
                // the unchanged cfg and both paths wrapped as File.
                val seed = if (dependencies.subscription.isSubscribed()) 1 else 0

                val newPayload = ImageInPaintPayload.`copy$default`(
                    payload,
                    updatePrompt,
                    cfg1,
                    file,
                    file1,
                    updatePrompt2,
                    seed
                )
                val result = dependencies.apiSession.inPaintImage(newPayload)
                if (result.isSuccess) {
                    val imagePath = result.getOrNull()
                    val imageBitmap = imagePath?.let { it ->
                        AppLogger.tag("ByteArray")
                        it.toString()
                        logSuccess()
                        BitmapFactory.decodeStream(ByteArrayInputStream(it))
                    }
                    if (imageBitmap != null) {
                        val resultUri = imageBitmap.saveBitmap(context, "")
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
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogger.tag("ArtGenerationRepoImpl")
            logError()
            Result.failure<Any>(e)
        }
    }

}
