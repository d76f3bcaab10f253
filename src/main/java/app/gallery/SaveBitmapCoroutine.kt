/*
 * Downloads an image URL into the external cache as a JPEG and copies it through fileUtils under a
 * name chosen by its origin. It reports on searchEvents: first an idle state, then either a
 * failure or the saved location.
 */
package app.gallery

import android.graphics.Bitmap
import android.net.Uri
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import download.state.DownloadFailed
import download.state.FileDownloaded
import download.state.IdleDownloadState
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal  suspend fun SingleSelectionGalleryViewModel.saveBitmap(
    imageUrl: String,
    comingFrom: String,
) {
    searchEvents.send(IdleDownloadState.Initial)
    // A bitmap that fails to load is reported as failed, and nothing is written.
    val bitmap = loadBitmap(imageUrl) ?: kotlin.run {
        searchEvents.send(DownloadFailed())
        return
    }

    val imageName = "${System.currentTimeMillis()}.jpg"

    val directory = File(application.externalCacheDir.toString())
    val imageFile = File(directory, imageName)
    // use closes the stream even if compress throws. Quality 100 is the highest JPEG setting.
    FileOutputStream(imageFile).use { outputStream ->
        bitmap.compress(
            Bitmap.CompressFormat.JPEG,
            100,
            outputStream,
        )
    }
    Timber.tag("CVM").d(imageFile.path)
    val bitmapUri: Uri = Uri.fromFile(imageFile)
    Timber.tag("CVM").d(bitmapUri.toString())
    // Only TextToImage and Results get a UUID prefix; for example, Results gives
    // <uuid>_Results_prompt_generator_temp.jpeg. Any other origin reuses the fixed name
    // prompt_generator_temp.jpeg.
    val fileName =
        if (comingFrom == "TextToImage") {
            "${UUID.randomUUID()}_${comingFrom}_prompt_generator_temp.jpeg"
        } else if (comingFrom == "Results") {
            "${UUID.randomUUID()}_${comingFrom}_prompt_generator_temp.jpeg"
        } else {
            "prompt_generator_temp.jpeg"
        }

    val localUri =
        withContext(
            Dispatchers.IO,
        ) {
            fileUtils.saveFile(
                imageFile.absolutePath,
                fileName,
            )
        }

    if (localUri == null) {
        searchEvents.send(DownloadFailed())
    } else {
        searchEvents.send(FileDownloaded(localUri))
    }
}
