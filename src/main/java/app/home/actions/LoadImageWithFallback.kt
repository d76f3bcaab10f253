package app.home.actions

import app.home.components.ItemPosition
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal class LoadImageWithFallback(private val model: SharedViewModel, private val position: ItemPosition) {
    suspend operator fun invoke() {
        val loadOriginalImage = LoadBitmapTask(model, position)
        val onError = UriCaptionStarter(model, position)
        // The bitmap request and the starter handler share one position, so both target one image.
        model.runGeneration(request = loadOriginalImage::invoke, onResult = onError::invoke)
    }
}
