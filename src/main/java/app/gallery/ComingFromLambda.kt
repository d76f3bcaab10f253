/*
 * Routes a selection callback by a fixed action id. The argument is cast to a File, an image URL
 * or a Media item, and then either sent as a local selection event or saved through saveBitmap.
 */
package app.gallery

import androidx.lifecycle.viewModelScope
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import media.Media
import download.state.LocalGallerySelection

internal class ComingFromLambda(
    private val actionId: Int,
    private val viewModel: SingleSelectionGalleryViewModel,
    private val comingFrom: String,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // actionId is fixed when the object is built. An argument of the wrong type for the chosen
        // branch throws ClassCastException.
        when (actionId) {
            0 -> {
                val file = p1 as File
                // send may suspend, so it runs in a coroutine in the view model's scope.
                viewModel.viewModelScope.launch {
                    viewModel.searchEvents.send(LocalGallerySelection(file))
                }
            }

            1 -> {
                val imageUrl = p1 as String
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                ) {
                    viewModel.saveBitmap(imageUrl, comingFrom)
                }
            }

            else -> {
                val media = p1 as Media
                val file = File(media.path)
                viewModel.viewModelScope.launch {
                    viewModel.searchEvents.send(LocalGallerySelection(file))
                }
            }
        }
    }
}
