/*
 * Hands model.generate two lambdas. The first sends the decoded bitmap of position and wraps the
 * reply with asArtResult. The second casts its value to Uri for UriCaptionStarter.
 */
package app.home.actions

import android.net.Uri
import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import result.asArtResult

internal class LoadImageWithFallback(private val model: SharedViewModel, private val position: ItemPosition) {
    suspend operator fun invoke() {
        val loadOriginalImage = LoadBitmapTask(model, position)
        val onResult = UriCaptionStarter(model, position)
        model.generate(
            navigateToDonate = { loadOriginalImage.invoke().asArtResult() },
            showPremiumDialogue = { uri -> onResult.invoke(uri as Uri) }
        )
    }
}
