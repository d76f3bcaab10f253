package app.edit.api

import android.graphics.Bitmap
import app.billing2.Settings
import app.lambdas.MultiLambda
import app.network.form.MultipartBody
import app.util.CoreUtils
import errors.CancellationSignal
import errors.NotAcceptableException
import http.RequestMethod
import http.call.HttpRequestExecutor
import http.client.HttpRequestBuilder
import network.HttpClient
import request.RequestBuilders
import unnamed.ComposeHelpers
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class UpscaleRequest(val client: ArtApiService, val bitmap: Bitmap) {

    @OptIn(ExperimentalStdlibApi::class)
    suspend operator fun invoke(name: String): Result<ByteArray> {
        val httpClient = client.httpClient as HttpClient
        // The base URL is read from settings on each call, so a changed setting applies to the
        // next request.
        val url = ComposeHelpers.join(Settings.getSettingU(), "/android/upscale")
        val headers = UploadFormLambda(name, client)
        val form = MultiLambda(bitmap, 4)
        val builder = HttpRequestBuilder()
        RequestBuilders.url(builder, url)
        RequestBuilders.headers(builder, headers)
        builder.body = MultipartBody(CoreUtils.formData(form))
        builder.setBodyType(null)
        builder.setMethod(RequestMethod.POST)
        val response = HttpRequestExecutor(builder, httpClient).execute()

        // 400 and 415 become IllegalArgumentException. 500 and any unlisted status become
        // IllegalStateException. Each carries the response body as its message. The branches hold
        // distinct values, so their order does not matter.
        return when (response.status().value) {
            200 -> {
                val type = typeOf<ByteArray>()
                Result.success(
                    response.call().receive(com.bumptech.glide.d_2.T(type.javaType, ByteArray::class, type)) as ByteArray
                )
            }
            // No body is read for 406 or 401. The caller sees only the exception type.
            406 -> {
                Result.failure(NotAcceptableException())
            }
            415 -> {
                val type = typeOf<String>()
                Result.failure(
                    IllegalArgumentException(
                        response.call().receive(com.bumptech.glide.d_2.T(type.javaType, String::class, type)) as String
                    )
                )
            }
            500 -> {
                val type = typeOf<String>()
                Result.failure(
                    IllegalStateException(
                        response.call().receive(com.bumptech.glide.d_2.T(type.javaType, String::class, type)) as String
                    )
                )
            }
            400 -> {
                val type = typeOf<String>()
                Result.failure(
                    IllegalArgumentException(
                        response.call().receive(com.bumptech.glide.d_2.T(type.javaType, String::class, type)) as String
                    )
                )
            }
            // 401 maps to CancellationSignal rather than to an error with a message.
            401 -> {
                Result.failure(CancellationSignal())
            }
            else -> {
                val type = typeOf<String>()
                Result.failure(
                    IllegalStateException(
                        response.call().receive(com.bumptech.glide.d_2.T(type.javaType, String::class, type)) as String
                    )
                )
            }
        }
    }
}
