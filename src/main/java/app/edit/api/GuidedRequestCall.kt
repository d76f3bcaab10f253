/*
 * Posts an UnclipPayload as multipart form data to the guided generations path and turns the HTTP
 * status into a Result. invoke reads the base address from Settings on each call. It adds headers
 * through UploadFormLambda kind 3 using the bearer token and session, writes the parts through
 * FormBodyLambda kind 8, and executes with the session's client. Only 200 yields success with the
 * raw response bytes, and every other status becomes a failure. Exceptions thrown while sending
 * propagate to the caller instead of becoming a Result.
 */
package app.edit.api

import app.billing2.Settings
import app.image.payload.UnclipPayload
import errors.CancellationSignal as UnauthorizedException
import errors.NotAcceptableException
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.headers
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

class GuidedRequestCall(
    val host: ApiSession,
    val requestBody: UnclipPayload,
) {
    suspend operator fun invoke(
        bearerToken: String,
    ): Result<ByteArray> {

        val httpClient = host.client
        val urlString = Settings.getSettingU() + "/android/generations/guided"
        val header: UploadFormLambda = UploadFormLambda(bearerToken, host, 3)
        // Both lambdas are built up front, and the form one runs only when formData calls it
        // inside setBody.
        val formDataContent = FormBodyLambda(requestBody, 8)
        val response: HttpResponse = HttpRequestBuilder()
            .apply {
                url(urlString)
                headers(header)
                // formData collects the parts that FormBodyLambda appends, and
                // MultiPartFormDataContent wraps them with a generated boundary.
                setBody(MultiPartFormDataContent(formData { formDataContent(this) }))
                // Setting the method last is fine, because the builder holds every setting until
                // the statement executes.
                method = HttpMethod.Post
            }
            .let {
                // No try surrounds this, so connection and timeout exceptions leave invoke as
                // thrown.
                HttpStatement(it, httpClient)
                    .execute()
            }

        // Each body read builds the type information of the expected result first
        return when (response.status.value) {
            200 -> {
                Result.success(
                    response.body<ByteArray>()
                )
            }

            // 400 and 415 both give IllegalArgumentException carrying the server's text body.
            400 -> {
                Result.failure(
                    IllegalArgumentException(
                        response.body<String>()
                    )
                )
            }

            // 401 and 406 don't read the body, and their exceptions are created without arguments.
            401 ->
                Result.failure(
                    UnauthorizedException()
                )

            415 -> {
                Result.failure(
                    IllegalArgumentException(
                        response.body<String>()
                    )
                )
            }

            406 ->
                Result.failure(NotAcceptableException())

            // 500 and every other code, including 404 or 3xx, give IllegalStateException with the
            // body text, so only that text tells them apart.
            500 -> {
                Result.failure(
                    IllegalStateException(
                        response.body<String>()
                    )
                )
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
