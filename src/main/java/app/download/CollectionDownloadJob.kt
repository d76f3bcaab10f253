/*
 * Runs one queued collection download through the notifier, showing a started notification and
 * then a finished or failed one, and hands control back to the notifier's queue when it ends.
 */
package app.download

import download.CollectionFromAll
import download.QueueItem

class CollectionDownloadJob(
    private val manager: DownloadNotifier,
    private val session: QueueItem,
    private val tag: String
) {
    suspend fun run() {
        manager.showStartedNotification()
        // The cast holds because downloadInFolder creates this job only for CollectionFromAll
        // items.
        val collection = session as CollectionFromAll
        val success = manager.downloadImagesCollection(
            collection.images,
            collection.source,
            tag
        )
        
        if (success) {
            manager.showFinishedNotification()
        } else {
            manager.showFailedNotification()
        }
        
        // busy must be cleared first, since downloadInFolder returns at once while busy is true.
        manager.busy = false
        manager.downloadInFolder(tag)
    }
}
