package app.usecase

import app.download.DownloadSource
import app.fenvalio.ImageDownloader
import app.model.ImagesCollection

/** Saves every image of the collections to the gallery folder named (DI index 11). */
class CollectionDownloader(private val imageDownloader: ImageDownloader) {
    suspend operator fun invoke(images: List<ImagesCollection>, source: DownloadSource, folderName: String): Boolean =
        imageDownloader.downloadImageLists(images, source, folderName)
}
