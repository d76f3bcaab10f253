/*
 * Generates an image from a source image and a prompt payload, and returns one result object. That
 * object is ArtUnavailable when the limit check fails for a non-subscriber, ArtCanceled or
 * ArtError when the API fails or the bytes cannot be decoded, or ArtSuccess wrapping the saved
 * bitmap. Any other exception is returned as a Result.failure value. The CoroutineScope overload
 * ignores its scope and runs the no-argument invoke.
 */
package app.fenvalio

import kotlinx.coroutines.CoroutineScope
import android.graphics.BitmapFactory
import android.net.Uri
import errors.CancellationSignal as CancellationException
import app.image.payload.TextToImagePayload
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
import java.math.BigDecimal
import java.math.RoundingMode

class GenerateArtFromImageCoroutine(
    private val services: ArtGenerationDeps,
    private val request: TextToImagePayload,
    private val prompt: String?,
    private val negativePrompt: String?,
    private val seed: Int?,
    private val imageUri: Uri?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any = try {
        // Early validation
        if (services.context.isConnected() && !services.subscription.isSubscribed()) {
            return ArtUnavailable
        }

        // Compute variation strength
        val variationStr =
            ((request.variationStrength.coerceIn(0f, 10f) - 0f) / (10f - 0f)) * (0.95f - 0.5f) + 0.5f

        // Rounds half-up to two decimals through the exact BigDecimal of the double, so any float
        // noise past the second decimal is dropped.
        val formattedVariationStr =
            BigDecimal(variationStr.toDouble()).setScale(2, RoundingMode.HALF_UP).toFloat()
        val variationStrength = formattedVariationStr

        // Prepare API call parameters
        // Every mask bit but cfg's (64) keeps the field.
        val promptPayload = TextToImagePayload.`copy$default`(
            request, request.prompt, request.tagsString, request.negativePrompt, variationStrength,
            request.priority, request.steps, request.variationStrength, 16383 - 64
        )

        // API call
        val result =
            services.apiSession.generateFromImage(seed, imageUri, promptPayload)

        // The inline onFailure returns from invoke: a CancellationSignal becomes ArtCanceled and
        // any other failure becomes ArtError.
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

        val bitmap = result.getOrNull()?.let { byteArrayValue ->
            AppLogger.tag("ByteArray", "byteArrayValue:$byteArrayValue")
            AdDebug.log()
            // decodeStream returns null for bytes it cannot decode, which ends in ArtError below,
            // just as a null payload does.
            BitmapFactory.decodeStream(ByteArrayInputStream(byteArrayValue))
        }

        return bitmap?.let {
            val appliedFilterId: String? = ""
            // The bitmap is saved with an empty filter id, and whatever saveBitmap returns becomes
            // the ArtSuccess value.
            bitmap.saveBitmap(services.context, appliedFilterId).let { it1 ->
                ArtSuccess(
                    it1
                )
            }
        } ?: run {
            ArtError("Error generating art from prompt")
        }

    } catch (e: Exception) {
        // Coroutine cancellation is rethrown so it still propagates to the caller. Every other
        // Exception is logged and returned as a Result.failure value instead of an Art* type.
        if (e is kotlin.coroutines.cancellation.CancellationException) throw e
        AppLogger.tag("ArtGenerationRepoImpl", "$e, $this")
        AdDebug.logError()
        Result.failure<Any>(e)
    }


}
