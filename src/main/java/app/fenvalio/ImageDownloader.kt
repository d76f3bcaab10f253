/*
 * Saves generated images to the gallery one at a time, either from a single list or from several
 * collections in turn, and reports the outcome as a Boolean. Each save runs on the IO dispatcher.
 */
package app.fenvalio

import app.download.DownloadSource
import app.image.util.ContextHolder
import app.image.util.saveBitmapToGallery
import app.model.GeneratedImage
import app.model.ImagesCollection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDownloader(val contextHolder: ContextHolder) {

    suspend fun downloadImages(
        list: List<GeneratedImage>,
        serviceCall: DownloadSource,
        appliedFilterName: String
    ): Boolean {
        return try {
            // Images flagged inappropriate are skipped. The first exception or failed save stops
            // the loop and returns false, and images saved before it stay in the gallery.
            list.forEach { imageData ->
                if (!imageData.inappropriateImage) {
                    // Premium status is read again for each image and passed to the save, so a
                    // change partway through the loop applies to later images.
                    val isPnwMode = contextHolder.watermark.isPremium()

                    // Only the save itself runs on Dispatchers.IO, while the premium check and the
                    // loop stay on the caller's dispatcher.
                    val saved = withContext(Dispatchers.IO) {
                        saveBitmapToGallery(contextHolder, imageData.tempImageUri, isPnwMode, appliedFilterName, serviceCall)
                    }
                    // Because forEach is inline, this is a non-local return that ends
                    // downloadImages at once.
                    if (!saved.first) return false
                }
            }
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

    suspend fun downloadImageLists(
        imagesCollectionList: List<ImagesCollection>,
        serviceCall: DownloadSource,
        appliedFilterName: String
    ): Boolean {
        return try {
            // Collections are processed in list order, and an empty list returns true.
            imagesCollectionList.forEach { imagesCollection ->
                downloadImages(imagesCollection.generatedImagesList as List<GeneratedImage>, serviceCall, appliedFilterName)
            }
            true
        } catch (e: java.lang.Exception) {
            false
        }
    }

}
