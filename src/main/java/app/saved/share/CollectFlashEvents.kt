/*
 * Feeds the saved screen's event flow into one ItemFlashJob until the calling coroutine is
 * cancelled. With collectLatest, a newer event cancels the emit still running for an older one,
 * including its delay or fade.
 */
package app.saved.share

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.saved.SavedViewModel
import kotlinx.coroutines.flow.collectLatest

internal class CollectFlashEvents(
    private val savedViewModel: SavedViewModel,
    private val sharedViewModel: SharedViewModel,
    private val animatable: Animatable<Float, AnimationVector1D>,
) {
    suspend operator fun invoke() {
        savedViewModel.events.collectLatest(ItemFlashJob(viewModel = sharedViewModel, animatable = animatable)::emit)
    }
}
