package app.edit.api

import app.billing2.Settings
import app.image.payload.RemixImagePayload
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
 * Sends the remix request as a multipart POST and maps the HTTP status to a Result. Only 200
 * yields success, carrying the raw response bytes.
 */
class RemixRequestCall(
    val host: ApiSession,
    val requestBody: RemixImagePayload,
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(
        bearerToken: String,
    ): Result<ByteArray> {

        val httpClient = host.client
        val urlString = Settings.getSettingU() + "/android/edits/remix"
        // The trailing integers are paired with this endpoint (2 and 7 here, 3 and 8 in
        // GuidedRequestCall) and must change together with it.
        val header: UploadFormLambda = UploadFormLambda(bearerToken, host, 2)
        val formDataContent = MultiLambda(requestBody, 7)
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
                // typeOf supplies both the Java and the Kotlin type, so the body is read as raw
                // bytes and not decoded as text.
                val type = typeOf<ByteArray>()
                Result.success(
                    response.call().read(com.bumptech.glide.d_2.T(type.javaType, ByteArray::class, type)) as ByteArray
                )
            }

            // 400 and 415 become IllegalArgumentException with the server's text, which separates
            // request-side problems from the IllegalStateException used for 500 and the rest.
            400 -> {
                val type = typeOf<String>()
                Result.failure(
                    IllegalArgumentException(
                        response.call().read(com.bumptech.glide.d_2.T(type.javaType, String::class, type)) as String
                    )
                )
            }

            // The 401 and 406 branches never read the body and carry no server message.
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
