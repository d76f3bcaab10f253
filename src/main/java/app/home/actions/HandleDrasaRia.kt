package app.home.actions

import android.graphics.BitmapFactory
import android.net.Uri
import app.home.components.ItemPosition
import app.model.GeneratedImage
import app.model.ImagesCollection
import com.bumptech.glide.e_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ArtSuccess
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The launch block of the result screen's enhance (EnhanceImageAction): upscales the image at
 * position (networkUseCase.enhanceImageUseCase: BitmapArtGeneration, /android/upscale) and puts
 * the upscaled image in its place, keeping the current one for the reset button, as the face fix
 * (imageUpdateCoroutine) does. A failed or refused upscale leaves the image as it is.
 */
class HandleDrasaRia(
    private val viewModel: SharedViewModel,
    private val position: ItemPosition,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val item: GeneratedImage = e_2.imageAt(viewModel, position)
        val bitmap = item.bitmap ?: withContext(Dispatchers.IO) {
            item.tempImageUri?.let { uri ->
                viewModel.application.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            }
        }
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            viewModel.networkUseCase.enhanceImageUseCase.invoke(bitmap, c)
        }
        val uri = (result as? ArtSuccess)?.data as? Uri ?: return
        val current = e_2.imageAt(viewModel, position)
        // Every field is kept but tempImageUri 16, oldTempImageUri 32, isEnhanced 64 and
        // showEnhancedResetButton 2048.
        val updated = GeneratedImage.`copy$default`(
            current, uri, current.tempImageUri, true, false, false, false, true, false, null,
            4194303 - 16 - 32 - 64 - 2048
        )
        val list = viewModel.images
        list[position.collectionIndex].generatedImagesList[position.imageIndex] = updated
        // Replace the collection with a copy so the list reports a change
        list[position.collectionIndex] = ImagesCollection.`copy$default`(list[position.collectionIndex], 0, 16777215)
        viewModel.eventFlow.emit(EnhanceSuccess(position))
    }
}
