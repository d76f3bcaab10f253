package app.fenvalio

import android.graphics.BitmapFactory
import bq.m0_2
import di.ArtGenerationDeps
import errors.GenerationCanceledException
import app.logging.AppLogger
import app.logging.AdDebug.logError
import app.logging.AdDebug.logError as logFailure
import app.logging.AdDebug.log as logSuccess
import app.image.payload.TextToImagePayload
import state.ArtCanceled
import state.ArtError
import state.ArtSuccess
import state.ArtUnavailable
import util.isLimitReached
import util.saveBitmap
import java.io.ByteArrayInputStream

/**
 * Text-to-image variant. It is the only one that calls countUpdater after a saved result.
 */
class UriArtGeneration(
    private val dependencies: ArtGenerationDeps,
    private val payload: TextToImagePayload
) {
    suspend operator fun invoke(): Any? {
        return try {
            val isDailyLimitReached = dependencies.context.isLimitReached() && !dependencies.subscription.isSubscribed()
            if (isDailyLimitReached) return ArtUnavailable

            // If translation yields nothing, the original prompt is sent. The same holds for
            // negativePrompt.
            val updateUri = dependencies.promptTranslator(payload.prompt)

            val context = dependencies.context
            val updatePrompt = updateUri?.translatedText ?: payload.prompt
            val updatePrompt2 =
                dependencies.promptTranslator(payload.negativePrompt)?.translatedText
                    ?: payload.negativePrompt
            val cfg1 = payload.cfg
            // steps is sent only when isStepsEnabled is set. Otherwise null goes in its place.
            val updateTo =
                if (payload.isStepsEnabled) payload.steps
                else null
            val seed =
                if (dependencies.subscription.isSubscribed()) 1 else 0

            val newPayload = payload.copy(
                prompt = updatePrompt,
                negativePrompt = updatePrompt2,
                cfg = cfg1,
                steps = updateTo,
                seed = seed,
                tagsString = null
            )
            val result = dependencies.apiSession.textToImage(newPayload)
            // Failures return early here. Unlike the other paths, cancellation returns ArtCanceled
            // without logging.
            if (result.isFailure) {
                if (result.exceptionOrNull() is GenerationCanceledException) {
                    return ArtCanceled
                }
                AppLogger.tag("ArtGenerationRepoImpl")
                result.exceptionOrNull().toString()
                logFailure()
                return ArtError(message = "Error generating art from prompt")
            }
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
                        context,
                        ""
                    )
                // The count is updated only after a decoded bitmap was saved, and only when
                // priority is non-null. A failed or undecodable result leaves it untouched.
                val priority = newPayload.priority
                if (priority != null) {
                    dependencies.countUpdater(priority.toInt())
                }
                ArtSuccess(resultUri)
            } else {
                ArtError(message = "Error generating art from prompt")
            }
        } catch (e: Exception) {
            AppLogger.tag("ArtGenerationRepoImpl")
            logError()
            m0_2.g(e)
        }
    }

}
