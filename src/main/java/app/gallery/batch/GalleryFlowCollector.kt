/*
 * Suspends while collecting the view model's eventState through collectWith, handing every value,
 * null included, to block.
 */
package app.gallery.batch

import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import flow.collectWith

class GalleryFlowCollector(
    private val viewModel: LorbeRioViewModel,
    private val block: (EventState?) -> Unit,
) {
    suspend operator fun invoke() {
        collectWith(viewModel.eventState) { block(it) }
    }
}
