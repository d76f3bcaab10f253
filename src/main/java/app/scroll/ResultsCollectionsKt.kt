/*
 * Shows the selected collection's images and sends removals through an optional confirmation
 * dialog. While the manage dialog is enabled, a remove tap stores the target in ManageMenuImage
 * and opens MediaDialog. Confirming removes that stored item, and a true dontShowAgain turns the
 * prompt off, so later removals go straight to onItemRemove. The collection is chosen by
 * selectedImage.collectionIndex.
 */
package app.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.home.components.ItemPosition
import app.model.ImagesCollection

@Composable
fun ResultsCollections(
    modifier: Modifier = Modifier,
    collectionsList: List<ImagesCollection>,
    selectedImage: ItemPosition,
    onItemSelected: (ItemPosition) -> Unit,
    onItemRemove: (ItemPosition) -> Unit
) {
    val showDialog = remember { mutableStateOf(false) }
    // Only onConfirm sets this, and it can only run while this is true, so once false it stays
    // false for as long as it is remembered.
    val showManageDialog = remember { mutableStateOf(true) }
    val ManageMenuImage = remember {
        mutableStateOf(ItemPosition())
    }
    if (showDialog.value && showManageDialog.value) {
        MediaDialog(
            onDismiss = remember(showDialog) { { showDialog.value = false } },
            onConfirm = remember(showManageDialog, onItemRemove, ManageMenuImage) {
                { dontShowAgain: Boolean ->
                    showManageDialog.value = !dontShowAgain
                    onItemRemove(ManageMenuImage.value)
                }
            }
        )
    }
    // An out-of-range collectionIndex, such as 5 in a list of 3, gives this empty placeholder
    // instead of throwing.
    val itemCollection = collectionsList.getOrNull(selectedImage.collectionIndex)
        ?: ImagesCollection(null, null, null, null, 0, null, 0, null, 0, null, 0f, 0f, 0f, null, null, null, null, null, null, null, false, false, 16777215)
    // False only when there is exactly one collection holding exactly one image, which turns edit
    // mode off.
    val hasImages = !(collectionsList.size == 1
            && collectionsList.get(0).generatedImagesList.size == 1)
    singleResultCollection(
        modifier = modifier,
        collection = itemCollection,
        selectedImage = selectedImage,
        onItemSelect = remember(onItemSelected, selectedImage) {
            { position: ItemPosition -> onItemSelected(position) }
        },
        onItemRemove = remember(showManageDialog, onItemRemove, selectedImage, showDialog, ManageMenuImage) {
            { image: ItemPosition ->
                // Ask first while the manage dialog is enabled, otherwise remove right away
                if (showManageDialog.value) {
                    ManageMenuImage.value = image
                    showDialog.value = true
                } else {
                    onItemRemove(image)
                }
            }
        },
        isEditMode = hasImages
    )
}
