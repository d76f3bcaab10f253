package app.edit.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.image.payload.ImageInPaintPayload
import app.image.payload.RemixImagePayload
import app.image.payload.TextToImagePayload
import app.image.payload.UnclipPayload
import app.logging.AdDebug as LogTree
import app.logging.AppLogger as Logger
import io.ktor.client.request.forms.FormBuilder
import io.ktor.http.HeadersBuilder as PartHeadersBuilder
import java.io.ByteArrayOutputStream

/**
 * The multipart bodies of the generation requests: kinds 4 to 8 of app.lambdas.MultiLambda's
 * buildFormBody, which hands them here, as the request classes do for formData (MultiLambda's
 * other kinds hold unserved SDK code, so the request classes do not go through it).
 * The kind also fixes which payload type captured must be.
 */
class FormBodyLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int,
) : (FormBuilder) -> Unit {
    override fun invoke(form: FormBuilder) {
        when (caseIndex) {
            4 -> {
                // The bitmap is compressed to JPEG at quality 100 in memory and sent with the
                // fixed file name "_".
                form.append("model_version", 1)
                val outputStream = ByteArrayOutputStream()
                (captured as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                val imageBytes = outputStream.toByteArray()
                form.append(
                    "image", imageBytes, PartHeadersBuilder().apply {
                        append("Content-Type", "image/jpg")
                        append("Content-Disposition", "filename=_")
                    }.build()
                )
                return
            }

            5 -> {
                form.append("model_version", 1)
                val params = captured as TextToImagePayload
                // Prompt and suffix are joined with no separator, e.g. "cat" + ", 4k" gives "cat,
                // 4k".
                form.append("prompt", params.prompt + params.initPrompt)
                params.styleId?.let { form.append("style_id", it.toInt()) }
                form.append("aspect_ratio", params.aspectRatio.key)
                params.seed?.let { form.append("seed", it.toLong()) }
                form.append("cfg", params.cfg)
                // The negative prompt is sent only when its base text is non-empty. An empty base
                // also drops the suffix.
                if (params.negativePrompt.isNotEmpty()) {
                    form.append("negative_prompt", params.negativePrompt + params.initNegativePrompt)
                }
                form.append("priority", params.priority)
                // The flag is sent as the number 1 or 0.
                form.append("high_res_results", if (params.beldeRex) 1 else 0)
                // toInt truncates toward zero, so a step value of 30.7 is sent as 30.
                params.steps?.let { form.append("steps", it.toFloat().toInt()) }
                return
            }

            6 -> {
                form.append("model_version", 1)
                val params = captured as ImageInPaintPayload
                form.append("prompt", params.prompt + params.initPrompt)
                params.seed?.let { form.append("seed", it.toLong()) }
                form.append("cfg", params.cfg)
                if (params.negativePrompt.isNotEmpty()) {
                    form.append("negative_prompt", params.negativePrompt + params.initNegativePrompt)
                }
                val imageFile = params.imageFile
                val imageBytes = imageFile.readBytes()
                form.append(
                    "image", imageBytes, PartHeadersBuilder().apply {
                        append("Content-Type", "image/jpg")
                        append(
                            "Content-Disposition",
                            "filename=\"" + imageFile.getName() + "\""
                        )
                    }.build()
                )
                // The mask is read in full and sent as a second file part after the image.
                val maskBytes = params.maskImageFile.readBytes()
                form.append("mask", maskBytes, PartHeadersBuilder().apply {
                    append("Content-Type", "image/jpg")
                    append("Content-Disposition", "filename=\"" + imageFile.getName() + "\"")
                }.build())
                form.append("priority", params.priority)
                return
            }

            7 -> {
                form.append("model_version", 1)
                val params = captured as RemixImagePayload
                form.append("prompt", params.prompt + params.initPrompt)
                params.styleId?.let { form.append("style_id", it.toInt()) }
                Logger.tag("RemixImagePayload")
                params.toString()
                LogTree.log()
                form.append("strength", params.strength.toInt())
                params.seed?.let { form.append("seed", it.toLong()) }
                form.append("cfg", params.cfg)
                form.append("control", params.control)
                if (params.negativePrompt.isNotEmpty()) {
                    form.append("negative_prompt", params.negativePrompt + params.initNegativePrompt)
                }
                val fileToUpload = params.imageFile
                val fileBytes = fileToUpload.readBytes()
                form.append(
                    "image", fileBytes, PartHeadersBuilder().apply {
                        append("Content-Type", "image/jpg")
                        append(
                            "Content-Disposition",
                            "filename=\"" + fileToUpload.getName() + "\""
                        )
                    }.build()
                )
                form.append("priority", params.priority)
                return
            }

            else -> {
                form.append("model_version", 1)
                val params = captured as UnclipPayload
                form.append("prompt", params.prompt + params.initPrompt)
                form.append("aspect_ratio", params.aspectRatio)
                val fileToUpload = params.imageFile
                val fileBytes = fileToUpload.readBytes()
                form.append(
                    "image", fileBytes, PartHeadersBuilder().apply {
                        append("Content-Type", "image/jpg")
                        append(
                            "Content-Disposition",
                            "filename=\"" + fileToUpload.getName() + "\""
                        )
                    }.build()
                )
                if (params.negativePrompt.isNotEmpty()) {
                    // This form uses the field name "neg_prompt", where the other forms use
                    // "negative_prompt".
                    form.append("neg_prompt", params.negativePrompt + params.initNegativePrompt)
                }
                params.seed?.let { form.append("seed", it.toLong()) }
                Logger.tag("UnclipImagePayLoad")
                params.toString()
                LogTree.log()
                return
            }
        }
    }
}

/**
 * The variation request's multipart body: kind 0 of ComposeActionLambda (payload, style id,
 * session, picked image), which VariationFetcher hands to formData; ComposeActionLambda's kind 0
 * hands it here too.
 */
class VariationFormLambda(
    val context: Any?,
    val requestBody: Any?,
    val index: Any?,
    val extractedPart: Any?,
) : (FormBuilder) -> Unit {
    override fun invoke(builder: FormBuilder) {
        builder.append("model_version", 1)

        val payload = this.context as TextToImagePayload
        builder.append(
            "prompt",
            "${payload.prompt}${payload.initPrompt}",
        )
        // With no style chosen, the style_id field is left out entirely.
        val styleId = this.requestBody as Int?
        if (styleId != null) {
            builder.append("style_id", styleId)
        }
        builder.append("strength", payload.variationStrength)
        builder.append("cfg", payload.cfg)
        // The negative prompt is sent only when negativePrompt is non-empty, even if
        // initNegativePrompt has text.
        if (payload.negativePrompt.isNotEmpty())
            builder.append(
                "negative_prompt",
                "${payload.negativePrompt}${payload.initNegativePrompt}",
            )
        payload.steps?.let { builder.append("steps", it.toInt()) }
        // Re-encode the picked image as JPEG
        val compressedImageStream = ByteArrayOutputStream()
        val contentResolver = (this.index as ApiSession).context.contentResolver
        val stream = contentResolver.openInputStream(this.extractedPart as Uri)
        val bitmap = stream.use { BitmapFactory.decodeStream(it) }
        // Quality 100 keeps re-encoding loss lowest, and the whole JPEG is held in memory
        // before upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, compressedImageStream)

        val bytes = compressedImageStream.toByteArray()
        val partHeaders = PartHeadersBuilder()
        partHeaders.append("Content-Type", "image/jpg")
        partHeaders.append("Content-Disposition", "filename=_")
        builder.append(
            "image",
            bytes,
            partHeaders.build(),
        )
    }
}
