package app.home.actions

import android.net.Uri
import app.home.components.ItemPosition
import com.bumptech.glide.e_2
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal class MarkCaptionsGenerating(
    private val model: SharedViewModel,
    private val position: ItemPosition,
    private val uri: Uri,
) {
    suspend operator fun invoke() {
        val image = position.let {
            e_2.w(model, it)
        }
        // For face-fixed images the current uri is kept as previousImageUri before it is replaced.
        if (image.isFaceFixed) {
            model.promptItems[position.mainPosition].generatedImagesList[position.childPosition] =
                e_2.w(model, position).copy(previousImageUri = e_2.w(model, position).tempImageUri)
        }
        model.promptItems[position.mainPosition].generatedImagesList[position.childPosition] =
            position.let {
                e_2.w(model, it)
            }.copy(
                tempImageUri = uri,
                isLoading = true,
                feedbackToastDisplayed = false,
                showEnhancedResetButton = false,
                isGenerating = true,
            )
        // The item is rewritten before ImageUpdated is emitted, so listeners see the new uri and
        // loading flags.
        h_2.g0(model, Pair(false, "CAPTIONS_GENERATING"))
        model.events.emit(ImageUpdated(position))
    }
}
