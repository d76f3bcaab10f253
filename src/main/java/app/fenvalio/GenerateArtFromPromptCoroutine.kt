/*
 * Generates an image from a text prompt. After the same subscription gate, it translates the
 * prompt and negative prompt, rescales cfg, picks steps and rebuilds the UnclipPayload with a File
 * for filePath, then sends it to generateFromPrompt. The outcomes mirror the image variant:
 * ArtUnavailable, ArtCanceled, ArtError, ArtSuccess with the saved bitmap, or a Result.failure
 * value for exceptions other than cancellation.
 */
package app.fenvalio

import kotlinx.coroutines.CoroutineScope
import android.graphics.BitmapFactory
import errors.CancellationSignal as CancellationException
import app.image.payload.UnclipPayload
import app.logging.AdDebug
import app.logging.AppLogger
import app.generation.ArtGenerationDeps
import result.ArtCanceled
import result.ArtError
import result.ArtSuccess
import result.ArtUnavailable
import util.isLimitReached as isConnected
import util.saveBitmap
import java.io.ByteArrayInputStream
import java.io.File

class GenerateArtFromPromptCoroutine(
    private val request: UnclipPayload,
    private val services: ArtGenerationDeps
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any = try {
        AppLogger.tag("DevTrace", "request:$request")
        AdDebug.log()

        // A non-subscriber for whom isConnected is true gets ArtUnavailable before any translation
        // or API call.
        if (services.context.isConnected() && !services.subscription.isSubscribed()) {
            return ArtUnavailable
        }

        // Translate prompt and negative prompt
        val translatedPrompt = services.promptTranslator(request.prompt)
        // A null translation result or a null translatedText falls back to the untranslated text,
        // and the negative prompt below does the same.
        val updatedPromptAt0 = translatedPrompt?.translatedText ?: request.prompt

        val negTranslatedPrompt = services.promptTranslator(request.negativePrompt)
        val finalNegPrompt = negTranslatedPrompt?.translatedText ?: request.negativePrompt

        // Compute CFG scale
        val normalizedCfg = (request.cfg.coerceIn(3f, 15f) - 3f) / (15f - 3f)
        val finalCfg = 0.2f + normalizedCfg * 1.0f

        // Determine steps
        val defaultSteps = if (request.isStepEnabled) request.steps else null

        // Prepare API call parameters
        val file = File(request.filePath)
        // This value is 1 for subscribers and 0 otherwise, and it fills the payload's priority
        // position, so subscribers and others send different priorities.
        val seedValue = if (services.subscription.isSubscribed()) 1 else 0

        // The Java payload's copy: prompt, cfg, imageFile, negativePrompt, priority, steps.
        val promptPayload = UnclipPayload.`copy$default`(
            request,
            updatedPromptAt0,
            finalCfg,
            file,
            finalNegPrompt,
            seedValue,
            defaultSteps,
        )
        val result = services.apiSession.generateFromPrompt(promptPayload)

        // The inline onFailure returns from invoke, mapping a CancellationSignal to ArtCanceled
        // and anything else to ArtError.
        result.onFailure { exception ->
            return if (exception is CancellationException) {
                AppLogger.tag("ArtGenerationRepoImpl", "$exception: $this")
                AdDebug.traceWarning()
                ArtCanceled
            } else {
                AppLogger.tag("ArtGenerationRepoImpl", "$exception: $this")
                AdDebug.traceWarning()
                ArtError("Error generating art from prompt")
            }
        }

        val byteArrayValue = result.getOrNull()

        // A null payload, or bytes that BitmapFactory cannot decode, leaves bitmap null, which
        // ends in ArtError.
        val bitmap = byteArrayValue?.let {
            AppLogger.tag("ByteArray", "byteArrayValue:$byteArrayValue")
            AdDebug.log()
            BitmapFactory.decodeStream(ByteArrayInputStream(byteArrayValue))
        }

        return bitmap?.let {
            val appliedFilterId: String? = ""
            ArtSuccess(bitmap.saveBitmap(services.context, appliedFilterId))
        } ?: run {
            ArtError("Error generating art from prompt")
        }

    } catch (e: Exception) {
        // Cancellation is rethrown to keep coroutine cancellation working. Other exceptions come
        // back as Result.failure rather than an Art* type, so callers must handle both shapes.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        AppLogger.tag("ArtGenerationRepoImpl", "$e, $this")
        AdDebug.logError()
        Result.failure<Any>(e)
    }


}
