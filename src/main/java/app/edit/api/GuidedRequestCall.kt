package app.edit.api

import app.billing2.Settings
import app.image.payload.UnclipPayload
import app.lambdas.MultiLambda
import app.network.form.MultipartBody
import app.util.CoreUtils
import errors.NotAcceptableException
import errors.UnauthorizedException
import http.RequestMethod
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import transport.HttpRequestExecutor
import transport.HttpResponseHolder

/**
 * Posts the guided generation form and turns the status into a Result. A 200 returns the body
 * bytes, and every other code is a failure.
 */
class GuidedRequestCall(
    val host: ApiSession,
    val requestBody: UnclipPayload,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(
        bearerToken: String,
    ): Result<ByteArray> {

        val httpClient = host.client
        val urlString = Settings.getSettingU() + "/android/generations/guided"
        // These integers belong to the guided endpoint (3 and 8), unlike RemixRequestCall's 2 and
        // 7. Keep them matched to the path above.
        val header: UploadFormLambda = UploadFormLambda(bearerToken, host, 3)
        val formDataContent = MultiLambda(requestBody, 8)
        val response: HttpResponseHolder = tl.c_2()
            .apply {
                sd.a0_2.y(this, urlString)
                sd.a0_2.o(this, header)
                d = MultipartBody(CoreUtils.buildFormData(formDataContent))
                c(null)
                d(RequestMethod.POST)
            }
            .let {
                HttpRequestExecutor(it, httpClient)
                    .execute()
            }

        // Each body read builds the type information of the expected result first
        return when (response.status().value) {
            200 -> {
                // The body is read as ByteArray from both the Java and the Kotlin type, so no text
                // decoding happens.
                val type = typeOf<ByteArray>()
                Result.success(
                    response.call().read(com.bumptech.glide.d_2.T(type.javaType, ByteArray::class, type)) as ByteArray
                )
            }

            // Client-side rejections (400, 415) are raised as IllegalArgumentException with the
            // server's message as text.
            400 -> {
                val type = typeOf<String>()
                Result.failure(
                    IllegalArgumentException(
                        response.call().read(com.bumptech.glide.d_2.T(type.javaType, String::class, type)) as String
                    )
                )
            }

            // For 401 and 406 the body stays unread.
            401 ->
                Result.failure(
                    UnauthorizedException()
                )

            415 -> {
                val type = typeOf<String>()
                Result.failure(
                    IllegalArgumentException(
                        response.call().read(com.bumptech.glide.d_2.T(type.javaType, String::class, type)) as String
                    )
                )
            }

            406 ->
                Result.failure(NotAcceptableException())

            // 500 and unlisted codes, such as 201 or 404, become IllegalStateException carrying
            // the body text.
            500 -> {
                val type = typeOf<String>()
                Result.failure(
                    IllegalStateException(
                        response.call().read(com.bumptech.glide.d_2.T(type.javaType, String::class, type)) as String
                    )
                )
            }

            else -> {
                val type = typeOf<String>()
                Result.failure(
                    IllegalStateException(
                        response.call().read(com.bumptech.glide.d_2.T(type.javaType, String::class, type)) as String
                    )
                )
            }
        }
    }
}
