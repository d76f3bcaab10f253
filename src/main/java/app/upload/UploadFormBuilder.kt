/*
 * Fills a ktor multipart form with a model_version field and one file part whose body is the bytes
 * returned by readFileBytes. The kind picks the part name, the content type and the filename
 * format.
 */
package app.upload

import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder as PartHeadersBuilder
import java.io.File
import util.readFileBytes

/**
 * Used as the form-building lambda: kinds 0 and 1 send a JPEG part named image, and any other kind
 * sends a zip part named images_zip.
 */
class UploadFormBuilder(
    val file: File,
    val kind: Int
) : (FormBuilder) -> Unit {

    override fun invoke(form: FormBuilder) {
        when (kind) {
            0 -> {
                with(form) {
                    append("model_version", "1")

                    val binary = readFileBytes(file)
                    val headers = PartHeadersBuilder()
                    headers.append("Content-Type", "image/jpg")
                    // Only kind 0 quotes the filename, so a file named a b.jpg goes out as
                    // filename="a b.jpg", while the other branches send the name bare.
                    headers.append("Content-Disposition", "filename=\"${file.name}\"")
                    append("image", binary, headers.build())
                }
            }

            1 -> {
                with(form) {
                    // Appends the version as a number, where kind 0 appends it as a string.
                    append("model_version", 1)

                    val binary = readFileBytes(file)
                    val headers = PartHeadersBuilder()
                    headers.append("Content-Type", "image/jpg")
                    headers.append("Content-Disposition", "filename=${file.name}")
                    append("image", binary, headers.build())
                }
            }

            else -> {
                with(form) {
                    append("model_version", 1)

                    val binary = readFileBytes(file)
                    val headers = PartHeadersBuilder()
                    headers.append("Content-Type", "application/zip")
                    headers.append("Content-Disposition", "filename=${file.name}")
                    append("images_zip", binary, headers.build())
                }
            }
        }
    }

}
