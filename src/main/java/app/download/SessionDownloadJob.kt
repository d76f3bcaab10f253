/*
 * Runs one queued list download through the notifier's session downloader, showing started and
 * then finished or failed notifications, and then hands control back to the notifier's queue.
 */
package app.download

import download.CollectionFromList
import download.QueueItem

class SessionDownloadJob(
    private val manager: DownloadNotifier,
    private val session: QueueItem,
    private val tag: String
) {
    suspend fun run() {
        manager.showStartedNotification()
        // downloadInFolder creates this job only for CollectionFromList items, so the cast
        // matches.
        val sessionItem = session as CollectionFromList
        val success = manager.downloadImageSession(
            sessionItem.images,
            sessionItem.source,
            tag
        )
        
        if (success) {
            manager.showFinishedNotification()
        } else {
            manager.showFailedNotification()
        }
        
        // Cleared before downloadInFolder, which would otherwise skip starting the next item.
        manager.busy = false
        manager.downloadInFolder(tag)
    }
}
