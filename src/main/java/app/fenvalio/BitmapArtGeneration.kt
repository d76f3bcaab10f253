/*
 * Sends a caller-supplied bitmap through the API session and maps the outcome to a result object.
 * After a usage-limit check, the returned bytes are decoded, saved and wrapped in ArtSuccess.
 * Failures become ArtCanceled or ArtError, other exceptions come back as Result.failure, and
 * coroutine cancellation is rethrown.
 */
package app.fenvalio

import kotlinx.coroutines.CoroutineScope
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.generation.ArtGenerationDeps
import errors.CancellationSignal as GenerationCanceledException
import app.logging.AppLogger
import app.logging.AdDebug.logError
import app.logging.AdDebug.logError as logFailure
import app.logging.AdDebug.log as logSuccess
import result.ArtCanceled
import result.ArtError
import result.ArtSuccess
import result.ArtUnavailable
import util.isLimitReached
import util.saveBitmap
import java.io.ByteArrayInputStream

class BitmapArtGeneration(
    private val dependencies: ArtGenerationDeps,
    private val bitmap: Bitmap?
) : suspend (CoroutineScope) -> Any? {
    /**
     * Delegates to the no-argument invoke, so both entry points return the same value.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = invoke()

    suspend operator fun invoke(): Any? {
        return try {
            val context = dependencies.context
            val subscription = dependencies.subscription
            // Only non-subscribers are stopped here. A reached limit without a subscription gives
            // ArtUnavailable before any network call, while a subscriber at the limit goes on.
            val isDailyLimitReached = context.isLimitReached() && !subscription.isSubscribed()
            if (isDailyLimitReached) return ArtUnavailable

            val imageBitmap = bitmap ?: return ArtError(
                message = "Error Bitmap is null"
            )
            val result = dependencies.apiSession.generateFromBitmap(imageBitmap)
            if (result.isSuccess) {
                val imagePath = result.getOrNull()
                val imageBitmap1 = imagePath?.let { it ->
                    AppLogger.tag("ByteArray")
                    it.toString()
                    logSuccess()
                    // A null byte array and bytes that decodeStream cannot decode both yield null
                    // here, which leads to ArtError below.
                    BitmapFactory.decodeStream(ByteArrayInputStream(it))
                }
                if (imageBitmap1 != null) {
                    val resultUri = imageBitmap1.saveBitmap(context, "")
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
            // Exception also matches coroutine cancellation, so it is rethrown here to reach the
            // caller instead of being returned as a failure value.
            if (e is kotlin.coroutines.cancellation.CancellationException) throw e
            AppLogger.tag("ArtGenerationRepoImpl")
            logError()
            Result.failure<Any>(e)
        }
    }

}
