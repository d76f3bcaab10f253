package app.home.actions

import app.home.components.ItemPosition
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal class CaptionRequestBuilder(
    private val model: SharedViewModel,
    private val text: String?,
    private val position: ItemPosition,
    private val language: String,
    private val prompt: String,
    private val scale: Float,
) {
    suspend operator fun invoke(): Any? {
        // key is a function; whatever it returns is passed back unchanged.
        val key = model.generation.fromPrompt
        val images = model.promptItems
        // An explicit text overrides the stored prompt of the main item.
        val prompt = text ?: images[position.mainPosition].prompt
        val styles = model.uiState.value.stylesList
        val style = images[position.mainPosition].selectedStyleId
            .let { id -> styles.getOrNull(id) }
        // No matching style, or a null initPrompt, gives an empty string.
        val initPrompt = style?.initPrompt.orEmpty()
        val modelUid = images[position.mainPosition].selectedModel?.id
        // childPosition must be a valid index into the main item's generated images.
        val imageUri = images[position.mainPosition].generatedImagesList[position.childPosition].tempImageUri
        val userInfo = e_2.M(model, false, e_2.y(model).settings)
        // Tags are only sent along when an explicit text was given
        val tagsString = if (text.isNullOrEmpty()) {
            ""
        } else {
            images[position.mainPosition].tagsList.joinToString(", ")
        }
        // The language argument travels as prompt and the constructor prompt as negativePrompt.
        return key(
            prompt,
            initPrompt,
            modelUid,
            imageUri,
            userInfo.copy(prompt = language, tagsString = tagsString, negativePrompt = this.prompt, scale = scale)
        )
    }
}
