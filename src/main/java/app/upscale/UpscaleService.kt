/*
 * Uploads an image file for upscaling inside integrityCheck, which supplies the token used as a
 * request header. The HTTP status is mapped to a Result that carries either the returned bytes or
 * a typed failure. A 406 becomes NotAcceptableException, which integrityCheck answers by repeating
 * the whole upload once with a strict token.
 */
package app.upscale

import app.auth.TokenProvider
import app.billing2.Settings
import errors.CancellationSignal
import errors.NotAcceptableException
import app.imaging.ImageUploader
import subscription.SubscriptionState
import app.upload.UploadFormBuilder
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import java.io.File

class UpscaleService(
    private val config: SubscriptionState,
    private val tokenSource: TokenProvider,
    private val client: HttpClient
) : ImageUploader {

    /**
     * Starts non-strict so that a first rejection can still trigger the strict retry in
     * integrityCheck.
     */
    override suspend fun upload(file: File): Result<ByteArray> =
        integrityCheck(tokenSource, strict = false) { token ->
            val url = Settings.getSettingU() + "/android/upscale"

            val response: HttpResponse =
                client.post(url) {
                    setAttributes {
                        com.bumptech.glide.e_2.appendPremium(headers, config.current())
                        // The token comes from integrityCheck and is fetched again when the upload
                        // is retried.
                        header("X-Integrity-Token", token)
                    }

                    setBody(
                        MultiPartFormDataContent(
                            formData(
                                UploadFormBuilder(file, 2)
                            )
                        )
                    )
                }

            when (response.status.value) {

                200 -> {

                    Result.success(
                        response.body<ByteArray>()
                    )
                }

                // 401 maps to CancellationSignal, the same failure integrityCheck returns when no
                // token is obtained, so callers see one error type for both.
                401 -> {

                    Result.failure(
                        CancellationSignal()
                    )
                }

                406 -> {

                    Result.failure(
                        NotAcceptableException()
                    )
                }

                // For 415, 500, 400 and any unlisted status, the response body text becomes the
                // exception message. 415 and 400 use IllegalArgumentException, while 500 and the
                // rest use IllegalStateException.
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

                else -> Result.failure(
                    IllegalStateException(
                        response.body<String>()
                    )
                )
            }
        }
}
