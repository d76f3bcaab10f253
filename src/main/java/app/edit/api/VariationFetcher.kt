/*
 * Requests a variation of an image as a multipart POST and returns the raw image bytes. The invoke
 * operator builds headers from the token and payload, and a form from the payload, variation id
 * and optional uri. It then runs the request on the session's client and maps the status code to a
 * Result.
 */
package app.edit.api

import android.net.Uri
import app.billing2.Settings
import app.image.payload.TextToImagePayload
import errors.CancellationSignal
import errors.NotAcceptableException
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import app.logging.AdDebug
import app.logging.AppLogger

internal class VariationFetcher(
    private val variationId: Int?,
    private val config: TextToImagePayload,
    private val session: ApiSession,
    private val uri: Uri?,
) {
    suspend operator fun invoke(token: String): Result<ByteArray> {
        AppLogger.tag("saad")
        AdDebug.log()
        AppLogger.tag("saad")
        val strength = config.variationStrength
        AdDebug.log()
        val baseUrl = Settings.getSettingU() + "/android/generations/variations"
        // Unlike the plain image upload, the headers here also depend on the payload config, which
        // is passed alongside the token and session.
        val formWriter = StyleFormLambda(token, config, session)
        val httpBuilder = HttpRequestBuilder().apply {
            url(baseUrl)
            headers(formWriter)
            // The form lambda is invoked with the form builder as its receiver. variationId and
            // uri are nullable, and any null handling happens inside VariationFormLambda.
            setBody(MultiPartFormDataContent(formData { VariationFormLambda(config, variationId, session, uri)(this) }))
            method = HttpMethod.Post
        }

        val httpResponse = HttpStatement(httpBuilder, session.client).execute()
        // Map the HTTP status to a result; error bodies carry the server's message
        return when (httpResponse.status.value) {
            // Success bodies are read as raw bytes, while error bodies are read as text to become
            // exception messages, so a caller receives image data only on a 200.
            200 -> Result.success(httpResponse.body<ByteArray>())
            406 -> Result.failure(NotAcceptableException())
            415 -> Result.failure(IllegalArgumentException(httpResponse.body<String>()))
            500 -> Result.failure(IllegalStateException(httpResponse.body<String>()))
            400 -> Result.failure(IllegalArgumentException(httpResponse.body<String>()))
            // A 401 yields a CancellationSignal, letting callers tell an authorization rejection
            // apart from ordinary request or server errors.
            401 -> Result.failure(CancellationSignal())
            else -> Result.failure(IllegalStateException(httpResponse.body<String>()))
        }
    }
}
