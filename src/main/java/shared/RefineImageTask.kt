package shared

import app.home.actions.GenerateCaptionsInBackground
import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The launch block of SharedViewModel.updateImage: regenerates one image of a collection
 * (imageName = the explicit prompt or null, name/style/score = the image's prompt, style and strength).
 */
class RefineImageTask(
    private val viewModel: SharedViewModel,
    private val imageName: String?,
    private val position: ItemPosition,
    private val name: String,
    private val style: String?,
    private val score: Float,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GenerateCaptionsInBackground(viewModel, imageName, position, name, style.orEmpty(), score).invoke()
    }
}
