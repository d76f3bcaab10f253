/*
 * Emits an AcknowledgeImageRemove event carrying the given item on the view model's eventFlow.
 */
package app.home.actions

import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal suspend fun emitDocumentUpdateJob(viewModel: SharedViewModel, resultItem: ItemPosition) {
    viewModel.eventFlow.emit(AcknowledgeImageRemove(resultItem))
}
