package modifier

/**
 * Lets through one event per interval: an event that comes within intervalMs of the last one let
 * through is dropped (a double tap runs the action once).
 */
class MultipleEventsCutter(private val intervalMs: Long = 300L) {
    private var lastEventTimeMs: Long = 0L

    fun processEvent(event: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastEventTimeMs >= intervalMs) {
            lastEventTimeMs = now
            event()
        }
    }
}
