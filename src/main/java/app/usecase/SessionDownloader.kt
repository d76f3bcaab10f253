package app.usecase

import app.download.DownloadSource
import app.fenvalio.ImageDownloader
import app.model.GeneratedImage

/** Saves the images of one collection to the gallery folder named (DI index 12). */
class SessionDownloader(private val imageDownloader: ImageDownloader) {
    suspend operator fun invoke(images: List<GeneratedImage>, source: DownloadSource, folderName: String): Boolean =
        imageDownloader.downloadImages(images, source, folderName)
}
