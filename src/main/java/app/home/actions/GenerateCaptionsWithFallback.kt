/*
 * Gives model.generate a request step and a result step. The first lambda builds and sends the
 * variation request through CaptionRequestBuilder and wraps its reply with asArtResult. The second
 * lambda casts the value it receives to Uri, so anything else throws ClassCastException, and hands
 * it to UriCaptionUpdater.
 */
package app.home.actions

import android.net.Uri
import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import result.asArtResult

internal class GenerateCaptionsWithFallback(
    private val model: SharedViewModel,
    private val text: String?,
    private val position: ItemPosition,
    private val language: String,
    private val prompt: String,
    private val scale: Float,
) {
    suspend operator fun invoke() {
        val loadOriginalImage = CaptionRequestBuilder(model = model, text = text, position = position, language = language, prompt = prompt, scale = scale)
        // The updater receives this.language as its text and this.prompt as its language;
        // this.text is not passed on.
        val onError = UriCaptionUpdater(model = model, position = position, text = language, language = prompt, scale = scale)
        model.generate(
            navigateToDonate = { loadOriginalImage.invoke().asArtResult() },
            showPremiumDialogue = { uri -> onError.invoke(uri as Uri) }
        )
    }
}
