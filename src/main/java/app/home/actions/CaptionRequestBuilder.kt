package app.home.actions

import app.home.components.ItemPosition
import app.image.payload.TextToImagePayload
import app.model.Style
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The variation request of the image at position: the collection's prompt (or the explicit text),
 * the style's init prompt, the model id, the image's uri and the collection's payload with the
 * variation's prompt, negative prompt and strength.
 */
internal class CaptionRequestBuilder(
    private val model: SharedViewModel,
    private val text: String?,
    private val position: ItemPosition,
    private val language: String,
    private val prompt: String,
    private val scale: Float,
) {
    suspend operator fun invoke(): Any? {
        val collection = model.images[position.collectionIndex]
        // An explicit text overrides the stored prompt of the collection.
        val prompt = text ?: collection.prompt
        val style = model.uiState.value.stylesList.map { it as Style }
            .find { it.incrementalId == collection.selectedStyleId }
        // No matching style, or a null initPrompt, gives an empty string.
        val initPrompt = style?.initPrompt.orEmpty()
        val modelUid: Int? = collection.selectedModel?.id
        val imageUri = e_2.imageAt(model, position).tempImageUri
        val base = e_2.textToImagePayload(model, false, position.collectionIndex)
        // Tags are only sent along when an explicit text was given
        val tagsString = if (text.isNullOrEmpty()) "" else collection.tagsList.joinToString(", ")
        // The language argument travels as prompt and the constructor prompt as negativePrompt.
        val payload = TextToImagePayload(
            language, tagsString, this.prompt, base.styleId, base.aspectRatio, base.seed, base.cfg,
            base.initPrompt, base.initNegativePrompt, base.beldeRex, base.priority, base.steps, scale,
            base.isStepsEnabled
        )
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            model.networkUseCase.generateVariationUseCase.invoke(prompt, initPrompt, modelUid, imageUri, payload, continuation)
        }
    }
}
