package app.home.actions

import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Inserts a picked image URI into the page on the main dispatcher, then signals that it finished.
 */
suspend fun handlePickedUri(vm: SharedViewModel, isScrollState: Boolean, pageIndex: Int, finalUri: Uri) {
    // insertImage runs on the main dispatcher; finished() is called only after it returns, back on
    // the caller's dispatcher.
    withContext(Dispatchers.Main) {
        (InsertImageContinuation(vm, isScrollState, finalUri, pageIndex, null) as suspend (CoroutineScope) -> Unit).invoke(this)
    }
    vm.playResultAnimation()
}
