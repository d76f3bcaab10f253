package download

import app.download.DownloadSource
import app.model.GeneratedImage
import app.model.ImagesCollection

/** One folder save waiting in the download queue, with the file type to save as and the folder to save in. */
sealed interface QueueItem {
    val source: DownloadSource
    val folder: String
}

/** Every collection of the session. */
data class CollectionFromAll(val images: List<ImagesCollection>, override val source: DownloadSource, override val folder: String) : QueueItem

/** The images of one collection. */
data class CollectionFromList(val images: List<GeneratedImage>, override val source: DownloadSource, override val folder: String) : QueueItem
