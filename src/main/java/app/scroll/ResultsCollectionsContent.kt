/*
 * Renders one generated image by passing every input unchanged to singleGeneratedImage, with
 * collectionsState renamed to generateImage. The selection, removal, dialog, zoom and toolbar
 * values go straight through.
 */
package app.scroll

import androidx.compose.runtime.Composable
import app.home.components.ItemPosition
import app.model.GeneratedImage

@Composable
fun ResultsCollectionsContent(
    collectionsState: GeneratedImage,
    selectedImage: ItemPosition,
    showDialog: Boolean,
    onItemSelected: (ItemPosition) -> Unit,
    onItemRemove: (ItemPosition) -> Unit,
    showZoomProducer: Boolean,
    isFromToolbar: Boolean
) {
    singleGeneratedImage(
        generateImage = collectionsState,
        selectedImage = selectedImage,
        showDialog = showDialog,
        onItemSelected = onItemSelected,
        onItemRemove = onItemRemove,
        showZoomProducer = showZoomProducer,
        isFromToolbar = isFromToolbar
    )
}
