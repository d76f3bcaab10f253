/*
 * Drops the selected pages from a copy of the page list, records how many were selected, and
 * forwards the rest without waiting.
 */
package app.home.actions

import androidx.lifecycle.viewModelScope
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun removeSelectedPagesJob(viewModel: SharedViewModel) {
    val updatedScreenConfigModel = viewModel.screenConfig.value.pages.items.toMutableList()
    val selectedItems = updatedScreenConfigModel.filter { it.isSelected }

    viewModel.mutableScreenConfig.update { it.copy(selectedCount = selectedItems.size) }

    updatedScreenConfigModel.removeAll(selectedItems)
    viewModel.viewModelScope.launch {
        forwardListToService(viewModel, updatedScreenConfigModel)
    }
    // Only this wait is awaited, because forwardListToService runs in a separately launched
    // viewModelScope coroutine.
    viewModel.awaitSync()
}
