/*
 * Runs UriCaptionUpdate on Dispatchers.Main with the received uri and the stored fields. Called
 * from GenerateCaptionsWithFallback, text holds that caller's language and language holds its
 * prompt.
 */
package app.home.actions

import android.net.Uri
import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UriCaptionUpdater(
    private val model: SharedViewModel,
    private val position: ItemPosition,
    private val text: String,
    private val language: String,
    private val scale: Float,
) {
    suspend operator fun invoke(uri: Uri) {
        withContext(Dispatchers.Main) {
            UriCaptionUpdate(model = model, position = position, uri = uri, text = text, language = language, scale = scale).invoke()
        }
    }
}
