/*
 * Collects the preferences selection stream through a SelectionCollector keyed by the given index,
 * or by the stored last key when it is null. The screen name updates only after collection ends.
 */
package app.gallery

import collector.SelectionCollector
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import gallery.repository.PreferencesRepository

internal suspend fun SingleSelectionGalleryViewModel.selectedItemCollector(index: String?) {
    try {
        val item = index ?: (preferences as PreferencesRepository).source.config.lastKey
        (preferences as PreferencesRepository).observeSelection().collect(SelectionCollector(this, item))
        updateScreenName(item)
    } catch (_: SecurityException) {
        // Ignored when access is denied
    }
}
