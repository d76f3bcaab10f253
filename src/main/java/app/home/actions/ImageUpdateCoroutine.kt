package app.home.actions

import android.net.Uri
import app.home.components.ItemPosition
import app.model.GeneratedImage
import app.model.ImagesCollection
import com.bumptech.glide.e_2
import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Face fix of the image at position: the fix-face progress dialog is shown while a face is looked
 * for (networkUseCase.findFace) and the fixed image fetched (networkUseCase.fixFace); an image
 * without a face, or a failed fix, shows the no-face dialog instead.
 */
suspend fun imageUpdateCoroutine(viewModel: SharedViewModel, position: ItemPosition) {
    h_2.setShowFixFaceDialog(viewModel, true)
    val item: GeneratedImage = e_2.imageAt(viewModel, position)
    val hasFace = suspendCoroutineUninterceptedOrReturn<Any?> { c ->
        viewModel.networkUseCase.findFace.invoke(item.tempImageUri, c)
    } as? Boolean ?: false
    // A rejected image resets S and sets Z, then returns without emitting an update.
    if (!hasFace) {
        h_2.setShowFixFaceDialog(viewModel, false)
        h_2.setShowNoFaceFoundDialog(viewModel, true)
        return
    }
    val uri = suspendCoroutineUninterceptedOrReturn<Any?> { c ->
        viewModel.networkUseCase.fixFace.invoke(item.tempImageUri, c)
    } as Uri?
    if (uri != null) {
        val current = e_2.imageAt(viewModel, position)
        // The current uri is kept as the old one (for the reset button) before it is replaced;
        // every other field is kept (mask: all 22 bits but tempImageUri 16, oldTempImageUri 32,
        // isFaceFixed 1024, showFaceFixedResetButton 4096).
        val updated = GeneratedImage.`copy$default`(
            current, uri, current.tempImageUri, false, false, false, true, false, true, null,
            4194303 - 16 - 32 - 1024 - 4096
        )
        val list = viewModel.images
        list[position.collectionIndex].generatedImagesList[position.imageIndex] = updated
        // Replace the collection with a copy so the list reports a change
        list[position.collectionIndex] = ImagesCollection.`copy$default`(list[position.collectionIndex], 0, 16777215)
    } else {
        h_2.setShowFixFaceDialog(viewModel, false)
        h_2.setShowNoFaceFoundDialog(viewModel, true)
        return
    }
    viewModel.eventFlow.emit(EnhanceSuccess(position))
    h_2.setShowFixFaceDialog(viewModel, false)
}
