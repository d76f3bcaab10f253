package app.home.actions

import android.net.Uri
import app.home.components.ItemPosition
import app.model.GeneratedImage
import com.bumptech.glide.e_2
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * A finished variation: the new image (uri, prompt = text, negative prompt = language, strength =
 * scale) is appended to the variations of the image at position, the variations are expanded and
 * the new one is selected; the in-progress flag is cleared.
 */
internal class UriCaptionUpdate(
    private val model: SharedViewModel,
    private val position: ItemPosition,
    private val uri: Uri,
    private val text: String,
    private val language: String,
    private val scale: Float,
) {
    suspend operator fun invoke() {
        val image = e_2.imageAt(model, position)
        // The constructor takes no null bitmap, path or uri: the mask (bits 1, 2, 4, 8, 32768 and
        // 2097152) gives the empty defaults of bitmaps, paths, saveImageUri and variations.
        val variation = GeneratedImage(uri, uri, image.seed, text, language, scale, 2129935)
        val variations = ArrayList<Any?>(image.variateImages ?: emptyList<Any?>())
        variations.add(variation)
        val updated = GeneratedImage(
            image.bitmap, image.oldBitmap, image.imagePath, image.oldImagePath, image.tempImageUri,
            image.oldTempImageUri, image.isEnhanced, image.feedbackSubmitted, image.feedbackToastDisplayed,
            image.inappropriateImage, image.isFaceFixed, image.showEnhancedResetButton,
            image.showFaceFixedResetButton, image.showToast, image.saved, image.saveImageUri, true,
            image.seed, image.variatedImagePrompt, image.variatedImageNegPrompt, image.variatedImageStrength,
            variations
        )
        model.images[position.collectionIndex].generatedImagesList[position.imageIndex] = updated
        h_2.setProgress(model, Pair(false, "CAPTIONS_GENERATING"))
        model.eventFlow.emit(EnhanceSuccess(ItemPosition(position.collectionIndex, position.imageIndex, variations.size - 1)))
    }
}
