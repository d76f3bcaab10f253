/*
 * Switches to Dispatchers.Main to run MarkCaptionsGenerating, so the image list is rewritten and
 * EnhanceSuccess emitted on the main thread.
 */
package app.home.actions

import android.net.Uri
import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UriCaptionStarter(private val model: SharedViewModel, private val position: ItemPosition) {
    suspend operator fun invoke(uri: Uri) {
        withContext(Dispatchers.Main) {
            MarkCaptionsGenerating(model, position, uri).invoke()
        }
    }
}
