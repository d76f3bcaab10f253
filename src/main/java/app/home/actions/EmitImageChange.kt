package app.home.actions

import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * Emits an AcknowledgeImageRemove acknowledgement into the image-event flow for the given slot,
 * so collectors can react to a slot-level image event.
 */
suspend fun emitImageChange(vm: SharedViewModel, itemPosition: ItemPosition) {
    // Carries the full slot position, both the collection index and the image index.
    vm.eventFlow.emit(AcknowledgeImageRemove(itemPosition))
}
