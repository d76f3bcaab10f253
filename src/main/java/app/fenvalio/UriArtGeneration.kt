/*
 * Generates an image from a text prompt through the API session and maps the outcome to a result
 * object. invoke checks the usage limit and translates the prompt and negative prompt. It copies
 * the TextToImagePayload with those texts, the cfg, a subscriber flag and optional steps, and
 * sends it. Failures return early as ArtCanceled or ArtError. On success the bytes are decoded and
 * saved, reported to countUpdater when a styleId is set, and ArtSuccess is returned.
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
import app.image.payload.TextToImagePayload
import result.ArtCanceled
import result.ArtError
import result.ArtSuccess
import result.ArtUnavailable
import util.isLimitReached
import util.saveBitmap
import java.io.ByteArrayInputStream

class UriArtGeneration(
    private val dependencies: ArtGenerationDeps,
    private val payload: TextToImagePayload
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        return try {
            // Only a user at the limit who is not subscribed gets ArtUnavailable. This happens
            // before any translation or request.
            val isDailyLimitReached = dependencies.context.isLimitReached() && !dependencies.subscription.isSubscribed()
            if (isDailyLimitReached) return ArtUnavailable

            val updateUri = dependencies.promptTranslator(payload.prompt)

            val context = dependencies.context
            val updatePrompt = updateUri?.translatedText ?: payload.prompt
            // A null translator result keeps the original negativePrompt, just as for the prompt
            // above.
            val updatePrompt2 =
                dependencies.promptTranslator(payload.negativePrompt)?.translatedText
                    ?: payload.negativePrompt
            val cfg1 = payload.cfg
            // Steps are sent only when enabled. With isStepsEnabled false and steps 30, null is
            // passed instead of 30.
            val updateTo =
                if (payload.isStepsEnabled) payload.steps
                else null
            // This is 1 for subscribers and 0 otherwise, and it is passed in the copy's priority
            // position.
            val seed =
                if (dependencies.subscription.isSubscribed()) 1 else 0

            // The Java payload's copy takes prompt, tagsString, negativePrompt, cfg, priority, steps
            // and variationStrength; the mask's set bits keep every other field.
            val newPayload = TextToImagePayload.`copy$default`(
                payload,
                updatePrompt,
                null,
                updatePrompt2,
                cfg1,
                seed,
                updateTo,
                payload.variationStrength,
                13240
            )
            val result = dependencies.apiSession.textToImage(newPayload)
            if (result.isFailure) {
                // A cancellation signal returns ArtCanceled at once, without the logging done for
                // other failures.
                if (result.exceptionOrNull() is GenerationCanceledException) {
                    return ArtCanceled
                }
                AppLogger.tag("ArtGenerationRepoImpl")
                result.exceptionOrNull().toString()
                logFailure()
                return ArtError(message = "Error generating art from prompt")
            }
            val imagePath = result.getOrNull()
            // Null bytes, or bytes that decodeStream cannot decode, leave imageBitmap null and
            // lead to ArtError below.
            val imageBitmap = imagePath?.let { it ->
                AppLogger.tag("ByteArray")
                it.toString()
                logSuccess()
                BitmapFactory.decodeStream(ByteArrayInputStream(it))
            }
            if (imageBitmap != null) {
                val resultUri =
                    imageBitmap.saveBitmap(
                        context,
                        ""
                    )
                // The count is updated only after a decoded bitmap was saved, and only when
                // a model id (styleId) is set. A failed or undecodable result leaves it untouched.
                val priority = newPayload.styleId
                if (priority != null) {
                    dependencies.countUpdater(priority.toInt())
                }
                ArtSuccess(resultUri)
            } else {
                ArtError(message = "Error generating art from prompt")
            }
        } catch (e: Exception) {
            // Coroutine cancellation is rethrown so that it is not returned as Result.failure like
            // other exceptions.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            AppLogger.tag("ArtGenerationRepoImpl")
            logError()
            Result.failure<Any>(e)
        }
    }

}
