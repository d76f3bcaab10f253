/*
 * Runs AddImageCaptionsAction for the Uri on the main dispatcher, using the current scope. Only
 * after that finishes does it start the view model's result animation.
 */
package app.home.actions

import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importUriJob(
    viewModel: SharedViewModel,
    isEditMode: Boolean,
    pageIndex: Int,
    contentUri: Uri
) {
    withContext(Dispatchers.Main) {
        (AddImageCaptionsAction(viewModel, isEditMode, contentUri, pageIndex, null) as suspend (CoroutineScope) -> Unit).invoke(this)
    }
    viewModel.playResultAnimation()
}
