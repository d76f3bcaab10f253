package app.saved.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import app.model.GeneratedImage
import app.model.ImagesCollection
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects UI events and, for a ClearEvent, resets the flags on the image at the position from
 * e_2.selectedPosition and records its saved uri, then fades the animatable to 0.
 */
internal class ItemFlashJob(
    private val viewModel: SharedViewModel,
    private val animatable: Animatable<Float, AnimationVector1D>,
) : FlowCollector<UiEvent> {
    override suspend fun emit(event: UiEvent) {
        if (event is ClearEvent) {
            val context = viewModel.images
            // An empty collection means there is no image to reset, so the event is dropped before
            // any animation starts.
            if (context.isEmpty()) return
            val currentImageEditingPosition = e_2.selectedPosition(viewModel)
            // GeneratedImage is Java: copy$default keeps every field whose mask bit is set; isEnhanced
            // 64, feedbackSubmitted 128, feedbackToastDisplayed 256, inappropriateImage 512,
            // showEnhancedResetButton 2048 and saved 16384 become false, saveImageUri 32768 the uri.
            GeneratedImage.`copy$default`(
                e_2.shownImageAt(viewModel, e_2.selectedPosition(viewModel)),
                null, null, false, false, false, false, false, false, event.prompt,
                4194303 - 64 - 128 - 256 - 512 - 2048 - 16384 - 32768,
            ).let {
                if (context.isEmpty()) {
                    currentImageEditingPosition
                } else {
                    context[currentImageEditingPosition.collectionIndex].generatedImagesList[currentImageEditingPosition.imageIndex] =
                        it
                    // Replaces the group entry with a fresh copy so the collection sees a changed
                    // element; the write into generatedImagesList alone leaves that entry
                    // unchanged.
                    viewModel.images[e_2.selectedPosition(viewModel).collectionIndex] = ImagesCollection.`copy$default`(viewModel.images[e_2.selectedPosition(viewModel).collectionIndex], 0, 16777215)
                }
            }
            // The value starts falling one second after the event and reaches 0 after 1.5 s more,
            // 2.5 s in all.
            delay(1000)
            animatable.animateTo(
                0f,
                animationSpec = tween(
                    durationMillis = 1500,
                    easing = LinearEasing,
                ),
            )
        }
    }
}
