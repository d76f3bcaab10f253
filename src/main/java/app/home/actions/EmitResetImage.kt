package app.home.actions

import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * Emits an AcknowledgeImageRemove acknowledgement into the image-event flow for the given
 * collection, with an image index of -1.
 */
suspend fun emitResetImage(vm: SharedViewModel, itemPosition: ItemPosition) {
    // Only the collection index is kept; the image index is always -1 whatever slot was passed.
    vm.eventFlow.emit(AcknowledgeImageRemove(ItemPosition(collectionIndex = itemPosition.collectionIndex, imageIndex = -1)))
}
