/*
 * Sends one multipart POST to the generations path joined onto Settings.getSettingU() and turns
 * the reply's status code into a Result holding image bytes on 200 or an exception otherwise.
 * Headers come from StyleFormLambda, built from the session and the TextToImagePayload. The form
 * body is filled by FormBodyLambda with the same payload and the number 5.
 */
package app.edit.api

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
import unnamed.ComposeHelpers

class GenerateRequest(private val client: ApiSession, private val style: TextToImagePayload) {
    /**
     * Transport errors from execute() are thrown out of this suspend call, not wrapped in the
     * Result; only replies that arrive with a status become Result values.
     */
    suspend operator fun invoke(name: String, ): Result<ByteArray> {
        val httpClient = client.httpClient
        val url = ComposeHelpers.join(Settings.getSettingU(), "/android/generations")
        val headers = StyleFormLambda(name, client, style)
        val form = FormBodyLambda(style, 5)
        val builder = HttpRequestBuilder()
        builder.url(url)
        builder.headers(headers)
        builder.setBody(MultiPartFormDataContent(formData { form(this) }))
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, httpClient).execute()

        // For example, 415 and 400 both give IllegalArgumentException, while 500 and any unlisted
        // code such as 404 give IllegalStateException, each carrying the body read as text.
        return when (response.status.value) {
            200 -> {
                Result.success(
                    response.body<ByteArray>()
                )
            }

            // 406 and 401 never read the body and map to fixed exception types with no server
            // message.
            406 -> {
                Result.failure(NotAcceptableException())
            }

            415 -> {
                Result.failure(
                    IllegalArgumentException(
                        response.body<String>()
                    )
                )
            }
            500 -> {
                Result.failure(
                    IllegalStateException(
                        response.body<String>()
                    )
                )
            }

            400 -> {
                Result.failure(
                    IllegalArgumentException(
                        response.body<String>()
                    )
                )
            }

            401 -> {
                Result.failure(CancellationSignal())
            }

            else -> {
                Result.failure(
                    IllegalStateException(
                        response.body<String>()
                    )
                )
            }
        }
    }
}
