package app.home.actions

import android.net.Uri
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.home.components.ItemPosition
import app.model.GeneratedImage
import app.model.ImagesCollection
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

suspend fun imageUpdateCoroutine(viewModel: SharedViewModel, position: ItemPosition) {
    com.facebook.appevents.h_2.S(viewModel, true)
    val item: GeneratedImage = com.bumptech.glide.e_2.w(viewModel, position)
    // A rejected image resets S and sets Z, then returns without emitting ImageUpdatedEvent.
    if (!viewModel.useCases.validateImage(item.uri)) {
        com.facebook.appevents.h_2.S(viewModel, false)
        com.facebook.appevents.h_2.Z(viewModel, true)
        return
    }

    val uri: Uri? = viewModel.useCases.processImage(item.uri)
    val updated = uri?.let { newUri ->
        val keepOriginal = com.bumptech.glide.e_2.w(viewModel, position).keepOriginal
        val list: SnapshotStateList<ImagesCollection> = viewModel.imageCollections
        val itemIndex = position.itemIndex
        val collectionIndex = position.collectionIndex
        // This write must come before the update below, which replaces uri.
        if (keepOriginal) {
            // Remember the current uri before it is replaced
            list[collectionIndex].images[itemIndex] = com.bumptech.glide.e_2.w(viewModel, position).copy(
                originalUri = com.bumptech.glide.e_2.w(viewModel, position).uri
            )
        }
        list[collectionIndex].images[itemIndex] = com.bumptech.glide.e_2.w(viewModel, position).copy(
            uri = newUri,
            isProcessing = false,
            hasFailed = false,
            isProcessed = true,
            isUpdated = true
        )
        // Replace the collection with a copy so the list reports a change
        list[collectionIndex] = list[collectionIndex].copy()
    }
    // A null result from processImage sets the same flags as a rejected image, but the event is
    // still emitted.
    if (updated == null) {
        com.facebook.appevents.h_2.S(viewModel, false)
        com.facebook.appevents.h_2.Z(viewModel, true)
    }

    viewModel.imageUpdateEvents.emit(ImageUpdatedEvent(position))
    // Every path that gets past validation resets S only after the event is emitted.
    com.facebook.appevents.h_2.S(viewModel, false)
}
