/*
 * Runs AddImageUriContinuation on the main dispatcher with the selected Uri, which may be null.
 * Only after that block finishes does it call playResultAnimation, back on the caller's
 * dispatcher.
 */
package app.home.actions

import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriHandlingTask(
    private val viewModel: SharedViewModel,
    private val premium: Boolean,
    private val index: Int
) {
    suspend fun run(selectedUri: Uri?) {
        withContext(Dispatchers.Main) {
            (AddImageUriContinuation(viewModel, premium, selectedUri, index, null) as suspend (CoroutineScope) -> Unit).invoke(this)
        }
        viewModel.playResultAnimation()
    }
}
