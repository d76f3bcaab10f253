package download

import app.download.DownloadSource
import app.model.GeneratedImage
import app.model.ImagesCollection

/** One folder save waiting in the download queue, with the file type to save as. */
sealed interface QueueItem {
    val source: DownloadSource
}

/** Every collection of the session. */
data class CollectionFromAll(val images: List<ImagesCollection>, override val source: DownloadSource) : QueueItem

/** The images of one collection. */
data class CollectionFromList(val images: List<GeneratedImage>, override val source: DownloadSource) : QueueItem
