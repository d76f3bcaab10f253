package app.fenvalio

import android.graphics.BitmapFactory
import bq.m0_2
import di.ArtGenerationDeps
import errors.GenerationCanceledException
import app.logging.AppLogger
import app.logging.AdDebug.logError
import app.logging.AdDebug.logError as logFailure
import app.logging.AdDebug.log as logSuccess
import app.image.payload.RemixImagePayload
import state.ArtCanceled
import state.ArtError
import state.ArtSuccess
import state.ArtUnavailable
import util.isLimitReached
import util.saveBitmap
import java.io.ByteArrayInputStream
import java.io.File

/**
 * Remix variant. It reworks the image at filePath using a translated prompt and initPrompt.
 */
class ImageArtGeneration(
    private val dependencies: ArtGenerationDeps,
    private val payload: RemixImagePayload
) {
    suspend operator fun invoke(): Any? {
        return try {
            // Subscribers bypass the daily limit. The check comes before any translation call.
            val isDailyLimitReached = dependencies.context.isLimitReached() && !dependencies.subscription.isSubscribed()
            if (isDailyLimitReached) return ArtUnavailable


            val updateUri = dependencies.promptTranslator(payload.prompt)
            val updatePrompt = updateUri?.translatedText ?: payload.prompt
            // The translated initPrompt is what gets sent as negativePrompt, replacing the
            // payload's own negativePrompt.
            val updatePrompt2 =
                dependencies.promptTranslator(payload.initPrompt)?.translatedText
                    ?: payload.initPrompt
            // strength and cfg go through unchanged. Only the prompts, image file and seed differ
            // from the incoming payload.
            val strength1 = payload.strength
            val cfg1 = payload.cfg
            val file = File(payload.filePath)

            val newPayload =
                payload.copy(
                    prompt = updatePrompt,
                    strength = strength1,
                    cfg = cfg1,
                    imageFile = file,
                    negativePrompt = updatePrompt2,
                    seed = if (dependencies.subscription.isSubscribed()) 1 else 0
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
                // A null result body and an undecodable image both give this same ArtError.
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
            AppLogger.tag("ArtGenerationRepoImpl")
            logError()
            m0_2.g(e)
        }
    }

}
