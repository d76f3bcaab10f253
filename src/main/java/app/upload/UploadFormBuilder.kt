package app.upload

import app.network.form.FormBuilder
import headers.PartHeadersBuilder
import java.io.File
import util.readFileBytes

class UploadFormBuilder(
    val file: File,
    val kind: Int
) : (FormBuilder) -> Unit {

    override fun invoke(form: FormBuilder) {
        when (kind) {
            // Kind 0 sends model_version as a string and quotes the filename. Kind 1 sends a
            // number and leaves the filename unquoted.
            0 -> {
                with(form) {
                    addStringPart("model_version", "1")

                    // The file is read when the form is built, so a missing file fails here.
                    val binary = readFileBytes(file)
                    val headers = PartHeadersBuilder()
                    headers.append("Content-Type", "image/jpg")
                    headers.append("Content-Disposition", "filename=\"${file.name}\"")
                    addBinaryPart("image", binary, headers.build())
                }
            }

            1 -> {
                with(form) {
                    addNumberPart("model_version", 1)

                    val binary = readFileBytes(file)
                    val headers = PartHeadersBuilder()
                    headers.append("Content-Type", "image/jpg")
                    headers.append("Content-Disposition", "filename=${file.name}")
                    addBinaryPart("image", binary, headers.build())
                }
            }

            else -> {
                with(form) {
                    addNumberPart("model_version", 1)

                    val binary = readFileBytes(file)
                    val headers = PartHeadersBuilder()
                    headers.append("Content-Type", "application/zip")
                    headers.append("Content-Disposition", "filename=${file.name}")
                    addBinaryPart("images_zip", binary, headers.build())
                }
            }
        }
    }

}
