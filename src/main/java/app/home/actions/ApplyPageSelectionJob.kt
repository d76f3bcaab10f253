/*
 * Reloads the page at the given index on the IO dispatcher, and the caller stays suspended until
 * reloadPage returns.
 */
package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyPageSelectionJob(
    index: Int,
    viewModel: SharedViewModel,
    showDialog: Boolean,
    isEditMode: Boolean
) {
    withContext(Dispatchers.IO) {
        reloadPage(viewModel, showDialog, index, isEditMode)
    }
}
