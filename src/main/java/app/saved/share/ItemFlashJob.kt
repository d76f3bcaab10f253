package app.saved.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects UI events and, for a ClearEvent, resets the flags on the image at the position from
 * e_2.y, then fades the animatable to 0.
 */
internal class ItemFlashJob(
    private val viewModel: SharedViewModel,
    private val animatable: Animatable<Float, AnimationVector1D>,
) : FlowCollector<UiEvent> {
    override suspend fun emit(event: UiEvent) {
        if (event is ClearEvent) {
            val context = viewModel.imageCollections
            // An empty collection means there is no image to reset, so the event is dropped before
            // any animation starts.
            if (context.isEmpty()) return
            val currentImageEditingPosition = e_2.y(viewModel)
            e_2.x(viewModel, e_2.y(viewModel)).copy(
                tempImageUri = null,
                oldTempImageUri = null,
                variatedImagePrompt = event.prompt,
                isEnhanced = false,
                feedbackSubmitted = false,
                feedbackToastDisplayed = false,
                inappropriateImage = false,
                showEnhancedResetButton = false,
                saved = false,
            ).let {
                if (context.isEmpty()) {
                    currentImageEditingPosition
                } else {
                    context[currentImageEditingPosition.group].generatedImagesList[currentImageEditingPosition.item] =
                        it
                    // Replaces the group entry with a fresh copy so the collection sees a changed
                    // element; the write into generatedImagesList alone leaves that entry
                    // unchanged.
                    viewModel.imageCollections[e_2.y(viewModel).group] = viewModel.imageCollections[e_2.y(viewModel).group].copy()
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
