/*
 * Sends one file to the image generation endpoint as a multipart POST and turns the reply into a
 * Result. The invoke operator builds the request from the token, session and file, runs it on the
 * session's client, then maps the status code.
 */
package app.edit.api

import app.billing2.Settings
import app.upload.UploadFormBuilder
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
import java.io.File

internal class ImageFetcher(
    private val session: ApiSession,
    private val file: File,
) {
    /**
     * Returns the 200 body as text on success. Every other status becomes a failure, so callers
     * check the Result rather than the status code.
     */
    suspend operator fun invoke(token: String): Result<String> {
        val baseUrl = Settings.getSettingU() + "/android/generations/image"
        val formWriter = UploadFormLambda(token, session, 4)
        val httpBuilder = HttpRequestBuilder().apply {
            url(baseUrl)
            // formWriter runs as the headers block, so whatever it derives from the token and
            // session is set as request headers rather than as form fields.
            headers(formWriter)
            setBody(MultiPartFormDataContent(formData(UploadFormBuilder(file, 1))))
            method = HttpMethod.Post
        }

        val httpResponse = HttpStatement(httpBuilder, session.client).execute()
        // Map the HTTP status to a result; error bodies carry the server's message
        return when (httpResponse.status.value) {
            200 -> Result.success(httpResponse.body<String>())
            406 -> Result.failure(NotAcceptableException())
            415 -> Result.failure(IllegalArgumentException(httpResponse.body<String>()))
            500 -> Result.failure(IllegalStateException(httpResponse.body<String>()))
            400 -> Result.failure(IllegalArgumentException(httpResponse.body<String>()))
            // 401 and 406 map to dedicated exception types without reading the body, unlike the
            // other error statuses.
            401 -> Result.failure(CancellationSignal())
            else -> Result.failure(IllegalStateException(httpResponse.body<String>()))
        }
    }
}
