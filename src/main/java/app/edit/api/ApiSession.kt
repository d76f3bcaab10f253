package app.edit.api

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.auth.TokenProvider
import app.image.payload.ImageInPaintPayload
import app.image.payload.RemixImagePayload
import app.image.payload.TextToImagePayload
import app.image.payload.UnclipPayload
import app.settings.AppPreferences
import app.upscale.integrityCheck
import io.ktor.client.HttpClient
import java.io.File
import subscription.SubscriptionState

/**
 * The generation server's calls, as the art generators (app/fenvalio) make them. Each call first
 * gets an integrity token and sends it; a 406 answer repeats the call with a fresh token, and no
 * token at all ends in CancellationSignal.
 */
class ApiSession(
    val client: HttpClient,
    val subscriptionState: SubscriptionState,
    val tokenProvider: TokenProvider,
    val preferences: AppPreferences,
    val context: Context
) {
    val httpClient: HttpClient get() = client

    suspend fun textToImage(payload: TextToImagePayload): Result<ByteArray> =
        integrityCheck(tokenProvider, strict = false) { token -> GenerateRequest(this, payload)(token) }

    /** Guided generation from a source photo. */
    suspend fun generateFromPrompt(payload: UnclipPayload): Result<ByteArray> =
        integrityCheck(tokenProvider, strict = false) { token -> GuidedRequestCall(this, payload)(token) }

    suspend fun remixImage(payload: RemixImagePayload): Result<ByteArray> =
        integrityCheck(tokenProvider, strict = false) { token -> RemixRequestCall(this, payload)(token) }

    suspend fun inPaintImage(payload: ImageInPaintPayload): Result<ByteArray> =
        integrityCheck(tokenProvider, strict = false) { token -> InpaintRequest(this, payload)(token) }

    /** Variations of the image behind uri; styleId picks the style sent. */
    suspend fun generateFromImage(styleId: Int?, uri: Uri?, payload: TextToImagePayload): Result<ByteArray> =
        integrityCheck(tokenProvider, strict = false) { token -> VariationFetcher(styleId, payload, this, uri)(token) }

    /** The enhance (upscale) of a result. */
    suspend fun generateFromBitmap(bitmap: Bitmap): Result<ByteArray> =
        integrityCheck(tokenProvider, strict = false) { token -> UpscaleRequest(this, bitmap)(token) }

    /** A prompt the server writes for the photo in file. */
    suspend fun describeImage(file: File): Result<String> =
        integrityCheck(tokenProvider, strict = false) { token -> ImageFetcher(this, file)(token) }
}
