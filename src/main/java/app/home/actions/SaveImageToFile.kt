/*
 * Decodes the temporary image at the given slot into a bitmap and writes it to a file. It then
 * builds ImageUploadDetails from that file, the bitmap's size, the caller's title and description,
 * and the current state. Finally it clears showEnhancedResetButton on that image, turns loading on
 * and hands the details to the collector use case.
 */
package app.home.actions

import android.graphics.BitmapFactory
import app.home.components.ItemPosition
import app.model.ImageUploadDetails
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * Saves the generated image at [itemPosition] to a file, updates that image in its collection
 * and passes the upload details (plus the editable fields) to the collector use case.
 */
suspend fun saveImageToFile(vm: SharedViewModel, itemPosition: ItemPosition, imageTitle: String, imageDescription: String) {
    val tempImage = vm.findGeneratedImage(itemPosition)
    val bitmap = vm.app.contentResolver.openInputStream(tempImage.tempImageUri).use { BitmapFactory.decodeStream(it) }
    val imageFile = bitmap.saveBitmapToFile(vm.app)

    // An empty description is sent as null, and a style index with no entry in stylesList makes
    // styleId the string "null".
    val imageDetails = ImageUploadDetails(
        inferencePrompt = vm.state.value.prompt,
        imageTitle = imageTitle,
        imageFile = imageFile,
        imageDescription = imageDescription.takeIf { it.isNotEmpty() },
        seed = vm.state.value.seed.toString(),
        cfg = vm.state.value.cfgStrength.toInt().toString(),
        styleId = vm.state.value.stylesList.getOrNull(vm.imagesCollections[itemPosition.collectionIndex].selectedStyleId)?.id.toString(),
        height = bitmap.height.toString(),
        width = bitmap.width.toString()
    )

    vm.imagesCollections[itemPosition.collectionIndex].let { collection ->
        collection.generatedImagesList[itemPosition.imageIndex] = vm
            .findGeneratedImage(itemPosition)
            .copy(showEnhancedResetButton = false)
    }

    vm.setLoading(true)
    vm.useCases.collector.invoke(imageDetails)
}
