/*
 * Collects the gallery repository's flow into a SelectionCollector for one batch id; a
 * SecurityException raised while doing so is caught here and is not rethrown.
 */
package app.gallery.batch

import collector.SelectionCollector
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import gallery.repository.GalleryRepository
import gallery.repository.RepositoryFlowBlock

suspend fun LorbeRioViewModel.loadSelection(batchId: String?) {
    try {
        val repo = repository as GalleryRepository
        val flow = kotlinx.coroutines.flow.flow(RepositoryFlowBlock(repo, null))
        // A null batchId falls back to the default key in the repository source's settings.
        val id = batchId ?: (repository as GalleryRepository).source.settings.defaultKey
        val collector = SelectionCollector(1, this, id)
        flow.collect(collector)
    } catch (e: SecurityException) {
        yr.b_2.a.e("LorbeRioViewModel")
        e.message
        yr.a_2.a()
    }
}
