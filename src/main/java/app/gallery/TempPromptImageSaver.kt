/*
 * Resizes and saves a photo under a temporary name on the IO dispatcher, then sends a
 * FileDownloaded event when a result is returned.
 */
package app.gallery

import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import app.image.util.resizeAndSaveImage
import download.state.FileDownloaded
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SingleSelectionGalleryViewModel.tempPromptImageSaver(type: String, photo: File) {
    // Only these two types get a random UUID prefix, so their files stay distinct, while every
    // other type shares one fixed name.
    val fileName = if (type == "TextToImage" || type == "Results") {
        "${UUID.randomUUID()}_${type}_prompt_generator_temp.jpeg"
    } else {
        "prompt_generator_temp.jpeg"
    }
    val result =
        withContext(Dispatchers.IO) {
            fileUtils.resizeAndSaveImage(photo.absolutePath, 100, fileName)
        }
    if (result != null) searchEvents.send(FileDownloaded(result))
}
