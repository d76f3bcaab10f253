/*
 * Posts a RemixImagePayload as multipart form data to the remix edits path and maps the HTTP
 * status to a Result, in the same way as GuidedRequestCall. It differs only in the path, header
 * kind 2 of UploadFormLambda and form kind 7 of FormBodyLambda. The base address comes from
 * Settings on every call. Only status 200 produces success, holding the raw response bytes, and
 * every other status becomes a failure. Exceptions thrown while sending are not caught and reach
 * the caller directly.
 */
package app.edit.api

import app.billing2.Settings
import app.image.payload.RemixImagePayload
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

class RemixRequestCall(
    val host: ApiSession,
    val requestBody: RemixImagePayload,
) {
    suspend operator fun invoke(
        bearerToken: String,
    ): Result<ByteArray> {

        val httpClient = host.client
        val urlString = Settings.getSettingU() + "/android/edits/remix"
        val header: UploadFormLambda = UploadFormLambda(bearerToken, host, 2)
        // Both lambdas are built before the request, and the form one runs only when formData
        // calls it at setBody.
        val formDataContent = FormBodyLambda(requestBody, 7)
        val response: HttpResponse = HttpRequestBuilder()
            .apply {
                url(urlString)
                headers(header)
                // formData gathers the parts that FormBodyLambda appends, and
                // MultiPartFormDataContent adds a generated boundary.
                setBody(MultiPartFormDataContent(formData { formDataContent(this) }))
                // Order inside apply doesn't matter, since the builder applies the method only at
                // execution.
                method = HttpMethod.Post
            }
            .let {
                // Nothing here catches failures, so network and timeout exceptions escape invoke
                // unchanged.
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

            // 400 and 415 map to the same IllegalArgumentException holding the server's text body.
            400 -> {
                Result.failure(
                    IllegalArgumentException(
                        response.body<String>()
                    )
                )
            }

            // 401 and 406 skip reading the body, and their exceptions are built without arguments.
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

            // 500 and any unlisted code, including 404, become IllegalStateException with the body
            // text, so only that text distinguishes them.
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
