// Stand-in for Microsoft Clarity's internal performance tracker holder (com.microsoft.clarity:clarity),
// read by NetworkHelper.runTraced. No tracker is registered here, so the timed work is not reported.
package metrics

object MetricsRegistry {
    @JvmStatic
    var tracker: Tracker? = null

    fun interface Tracker {
        fun record(name: String, durationMillis: Long)
    }
}
