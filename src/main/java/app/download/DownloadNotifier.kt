package app.download

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import app.usecase.CollectionDownloader
import app.usecase.SessionDownloader
import com.mirator.aiart.R
import download.CollectionFromAll
import download.CollectionFromList
import download.QueueItem
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Downloads run one at a time. downloadInFolder starts an item only while busy is false, and each job
 * clears busy and calls downloadInFolder again when it ends.
 */
class DownloadNotifier(val downloadImagesCollection : CollectionDownloader,
                       val downloadImageSession : SessionDownloader, val context: Context
) : DownloadManager {
    @Volatile
    var busy = false
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    val downloadQueue = ConcurrentLinkedQueue<QueueItem>()

    @Synchronized
    fun downloadInFolder(tag:String){
        // A job is already running; it will call downloadInFolder itself when it finishes.
        if (busy) return
        val next = downloadQueue.poll() ?: return // Get next item or exit if null
        // Set busy only after we get a job
        busy = true
        // The item is saved in the folder it was queued with, which may differ from tag.
        // Each job runs on the IO scope. The SupervisorJob keeps one failed download from
        // cancelling the scope for later items.
        when {
            next is CollectionFromAll -> {
                scope.launch {
                    CollectionDownloadJob(this@DownloadNotifier, next, next.folder).run()
                }
            }
            next is CollectionFromList -> {
                scope.launch {
                    SessionDownloadJob(this@DownloadNotifier, next, next.folder).run()
                }
            }
        }
    }
    /**
     * Finished and failed share id 2, so a newer result replaces an older one. Both cancel
     * progress id 1.
     */
    private val progressNotificationId = 1
    private val finishedNotificationId = 2

    fun showFinishedNotification() {
        val build = NotificationCompat.Builder(context, "image_saving_channel")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle("Download Finished")
            .build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the started notification before the result is posted.
        notificationManager.cancel(progressNotificationId) // Cancel progress notification
        notificationManager.notify(finishedNotificationId, build)
    }
    fun showFailedNotification() {
        val build = NotificationCompat.Builder(context, "image_saving_channel")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle("Download Failed")
            .build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(progressNotificationId) // Cancel progress notification
        notificationManager.notify(finishedNotificationId, build)
    }

    fun showStartedNotification() {
        val build = NotificationCompat.Builder(context, "image_saving_channel")
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle("Download Started")
            .setContentText("Images are downloading...")
            .build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Uses id 1 so a later finished or failed call can cancel this notification.
        notificationManager.notify(progressNotificationId, build)
    }
}
