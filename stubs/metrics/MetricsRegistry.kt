// Stand-in for the Clarity SDK's telemetry tracker (not served here): there is none, so the work
// that app.network.NetworkHelper times runs untimed.
package metrics

object MetricsRegistry {
    interface Tracker {
        fun record(name: String, millis: Long)
    }

    @JvmStatic
    val tracker: Tracker? get() = null
}
