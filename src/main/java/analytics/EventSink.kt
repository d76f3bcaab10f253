package analytics

import android.os.Bundle

/** Takes an analytics event by name with its parameters (app.adapters.MultiTypeAdapter is one). */
interface EventSink {
    fun logEvent(bundle: Bundle?, s: String?)
}
