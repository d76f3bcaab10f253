package app.home.actions

import android.net.Uri
import app.home.components.ItemPosition
import app.model.GeneratedImage
import com.bumptech.glide.e_2
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/** An enhanced image arrived: it replaces the image at position, which is marked enhanced. */
internal class MarkCaptionsGenerating(
    private val model: SharedViewModel,
    private val position: ItemPosition,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        val image = e_2.imageAt(model, position)
        // For face-fixed images the current uri is kept as the old one before it is replaced.
        val base = if (image.isFaceFixed) {
            GeneratedImage.`copy$default`(image, null, image.tempImageUri, false, false, false, false, false, false, null, 4194303 - 32)
        } else image
        // New uri, enhanced, feedback toast and enhanced-reset button cleared; the rest kept.
        val updated = GeneratedImage.`copy$default`(base, uri, null, true, false, false, false, false, false, null, 4194303 - 16 - 64 - 256 - 2048)
        model.images[position.collectionIndex].generatedImagesList[position.imageIndex] = updated
        // The item is rewritten before the event is emitted, so listeners see the new uri.
        h_2.setProgress(model, Pair(false, "CAPTIONS_GENERATING"))
        model.eventFlow.emit(EnhanceSuccess(position))
    }
}
