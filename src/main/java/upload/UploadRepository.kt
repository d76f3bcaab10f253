package upload

import app.upload.UploadFormBuilder
import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import java.io.File

/**
 * Sends a photo to the face fix server. The client (FactoryProvider case 28) carries that server's
 * address as its default request URL, so the post names no path of its own.
 */
class UploadRepository(val client: HttpClient) {
    suspend fun uploadImage(file: File): HttpResponse =
        client.post {
            setBody(MultiPartFormDataContent(formData(UploadFormBuilder(file, 0))))
        }
}
