package analytics

import android.os.Bundle

/**
 * Logs one event of [sink] on the measurement service's task runner (app.adapters.MultiTypeAdapter
 * queues it); the service is a stand-in here, so the task records nothing.
 */
class LogEventTask(val sink: EventSink, val name: String?, val params: Bundle?) : Runnable {
    override fun run() {}
}
