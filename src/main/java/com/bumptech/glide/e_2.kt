package com.bumptech.glide

import android.graphics.Bitmap
import io.ktor.http.HeadersBuilder
import app.home.components.ItemPosition
import app.model.Model
import app.image.payload.TextToImagePayload
import app.model.AspectRatioOption
import app.model.GeneratedImage
import app.model.Style
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.home.components.ExternalLinkAction
import app.text.MediumText
import app.theme.themeColors
import com.mirator.aiart.R
import help.HelpItemModel
import help.HelpItemType

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object e_2 {
    /**
     * Returns the value a provider built, failing at once when it is null.
     */
    @JvmStatic
    fun <T> checkNotNullFromProvides(value: T): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")


    // results: the edit-sheet values of the image at a position. Each comes from the collection at
    // position.collectionIndex when there is one, else from the shared state.
    @JvmStatic
    fun promptAt(viewModel: SharedViewModel, position: ItemPosition): String {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.prompt else viewModel.uiState.value.prompt
    }

    @JvmStatic
    fun negativePromptAt(viewModel: SharedViewModel, position: ItemPosition): String {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.negativePrompt else viewModel.uiState.value.negativePrompt
    }

    @JvmStatic
    fun strengthAt(viewModel: SharedViewModel, position: ItemPosition): Float {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.strength else viewModel.uiState.value.remixStrength
    }

    @JvmStatic
    fun cfgStrengthAt(viewModel: SharedViewModel, position: ItemPosition): Float {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.cfgStrength else viewModel.uiState.value.cfgStrength
    }

    /** With fromState the shared state's model is read whatever the collection holds. */
    @JvmStatic
    fun modelAt(viewModel: SharedViewModel, position: ItemPosition, fromState: Boolean): Model? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null && !fromState) collection.selectedModel else viewModel.uiState.value.selectedModel
    }

    @JvmStatic
    fun drasaRiaAt(viewModel: SharedViewModel, position: ItemPosition): Bitmap? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.drasaRia else viewModel.uiState.value.melbeRaImageBitmap
    }

    @JvmStatic
    fun drasaRiaPathAt(viewModel: SharedViewModel, position: ItemPosition): String? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.drasaRiaPath else viewModel.uiState.value.melbeRaImagePath
    }

    @JvmStatic
    fun imageMaskAt(viewModel: SharedViewModel, position: ItemPosition): Bitmap? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.imageMask else viewModel.uiState.value.melbeRaMaskBitmap
    }

    @JvmStatic
    fun imageMaskPathAt(viewModel: SharedViewModel, position: ItemPosition): String? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.imageMaskPath else viewModel.uiState.value.melbeRaMaskPath
    }

    @JvmStatic
    fun unclipImageAt(viewModel: SharedViewModel, position: ItemPosition): Bitmap? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.unclipImage else viewModel.uiState.value.unclipImageBitmap
    }

    @JvmStatic
    fun unclipImagePathAt(viewModel: SharedViewModel, position: ItemPosition): String? {
        val collection = viewModel.images.getOrNull(position.collectionIndex)
        return if (collection != null) collection.unclipImagePath else viewModel.uiState.value.unclipImagePath
    }

    /** The selected result: the collection the shared state points at and that collection's selected image. */
    @JvmStatic
    fun selectedPosition(viewModel: SharedViewModel): ItemPosition {
        val collectionIndex = viewModel.uiState.value.selectedCollectionIndex
        return ItemPosition(collectionIndex, viewModel.images.getOrNull(collectionIndex)?.selectedImageIndex ?: 0)
    }

    // --- gen: headers of the generation requests (app/edit/api) ---

    /** The integrity token that the generation server checks. */
    @JvmStatic
    fun appendIntegrityToken(headers: HeadersBuilder, token: String) {
        headers.append("X-Integrity-Token", token)
    }

    /** Whether the user is paid, as the literal text "True" or "False". */
    @JvmStatic
    fun appendPremium(headers: HeadersBuilder, premium: Boolean) {
        headers.append("Premium", if (premium) "True" else "False")
    }

    // ---- home: SharedViewModel prompt / image / payload at a position ----

    /**
     * The prompt a generation sends: the home's prompt when fromState, else the prompt of the
     * collection at index.
     */
    @JvmStatic
    fun generationPrompt(viewModel: SharedViewModel, fromState: Boolean, index: Int): String =
        if (fromState) viewModel.uiState.value.prompt else viewModel.images[index].prompt

    /** The generated image at position. */
    @JvmStatic
    fun imageAt(viewModel: SharedViewModel, position: ItemPosition): GeneratedImage =
        viewModel.images[position.collectionIndex].generatedImagesList[position.imageIndex] as GeneratedImage

    /** The image shown at position: the variation variantIndex of the image, or the image itself for -1. */
    @JvmStatic
    fun shownImageAt(viewModel: SharedViewModel, position: ItemPosition): GeneratedImage {
        val image = imageAt(viewModel, position)
        return if (position.variantIndex == -1) image else image.variateImages[position.variantIndex] as GeneratedImage
    }

    /** The prompt of the image at position (its variation prompt, else its collection's). */
    @JvmStatic
    fun imagePromptAt(viewModel: SharedViewModel, position: ItemPosition): String =
        imageAt(viewModel, position).variatedImagePrompt ?: viewModel.images[position.collectionIndex].prompt

    /** The style name of the collection of the image at position. */
    @JvmStatic
    fun styleNameAt(viewModel: SharedViewModel, position: ItemPosition): String? =
        viewModel.images[position.collectionIndex].selectedStyleName

    /** The variation strength of the image at position. */
    @JvmStatic
    fun variationStrengthAt(viewModel: SharedViewModel, position: ItemPosition): Float =
        imageAt(viewModel, position).variatedImageStrength

    /**
     * The text-to-image request of the home (fromState) or of the collection at index: prompt and
     * tags, negative prompt, model, aspect ratio, seed, cfg, the style's prompt parts, high
     * resolution and steps.
     */
    @JvmStatic
    fun textToImagePayload(viewModel: SharedViewModel, fromState: Boolean, index: Int): TextToImagePayload {
        val state = viewModel.uiState.value
        val collection = if (fromState) null else viewModel.images[index]
        val styleId = collection?.selectedStyleId ?: state.selectedStyleId
        val style = state.stylesList.map { it as Style }.find { it.incrementalId == styleId }
        val model = if (collection != null) collection.selectedModel else state.selectedModel
        val aspectRatioIndex = collection?.selectedAspectRatioIndex ?: state.selectedAspectRatioIndex
        return TextToImagePayload(
            collection?.prompt ?: state.prompt,
            (collection?.tagsList ?: state.tagsList).joinToString(", "),
            collection?.negativePrompt ?: state.negativePrompt,
            model?.id,
            state.aspectRatioList.getOrNull(aspectRatioIndex) as AspectRatioOption? ?: AspectRatioOption("1:1"),
            if (collection != null) collection.seed else state.seed,
            collection?.cfgStrength ?: state.cfgStrength,
            style?.initPrompt ?: "",
            style?.negInitPrompt ?: "",
            collection?.beldeRex ?: state.beldeRex,
            0,
            collection?.steps ?: state.steps,
            0f,
            model?.stepsEnabled ?: true
        )
    }

    // --- settings: the help dialog of the drawer's help item ---

    /**
     * The help dialog, shown while show is true: the support items. A pick goes to onHelpItem (the
     * activity's handler: help articles and chat open the support chat) and to the contact handler
     * (contact us writes an email), then the dialog closes.
     */
    @JvmStatic
    @Composable
    fun d(show: Boolean, onHelpItem: (HelpItemType) -> Unit, onDismiss: () -> Unit) {
        if (!show) return
        val context = LocalContext.current
        val onContact = remember(context) { ExternalLinkAction(context, 2) }
        val items = listOf(
            HelpItemModel(R.string.help_articles, R.drawable.ic_info, HelpItemType.HELP_ARTICLES),
            HelpItemModel(R.string.help_chat_with_us, R.drawable.ic_feedback, HelpItemType.CHAT_WITH_US),
            HelpItemModel(R.string.help_contact_us, R.drawable.ic_menu_settings, HelpItemType.CONTACT_US),
        )
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.themeColors.dialogBackground, RoundedCornerShape(20.dp))
                    .padding(vertical = 8.dp),
            ) {
                items.forEach { item ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                onHelpItem(item.type)
                                onContact(item.type)
                                onDismiss()
                            }
                            .padding(horizontal = 20.dp, vertical = 14.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            painter = painterResource(item.iconResource),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            colorFilter = ColorFilter.tint(MaterialTheme.themeColors.iconTint),
                        )
                        MediumText(text = stringResource(item.labelResource), color = MaterialTheme.themeColors.primaryText, fontSize = 16.sp)
                    }
                }
            }
        }
    }
}

