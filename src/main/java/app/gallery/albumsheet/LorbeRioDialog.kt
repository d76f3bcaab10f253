package app.gallery.albumsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.gallery.batch.LorbeRioItem
import app.gallery.select.SelectableGalleryItem
import uimodel.AlbumUiModel

/**
 * The album sheet of the batch gallery: one albumItem row per album, the shown one marked. Only
 * composed while [isVisible]; a tap on a row hands its album to [onDirectorySelected].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LorbeRioDialog(
    isVisible: Boolean,
    albums: List<SelectableGalleryItem>,
    onDismiss: () -> Unit,
    onDirectorySelected: (LorbeRioItem) -> Unit = AlbumSelectNoOp
) {
    if (!isVisible) return
    ModalBottomSheet(onDismissRequest = onDismiss, dragHandle = AlbumSheetHandleLambda) {
        LazyColumn(
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(albums) { albumItem(AlbumUiModel(it.id, it.selected), onDirectorySelected) }
        }
    }
}
