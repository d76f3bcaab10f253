package app.gallery.batch

/** The batch gallery's one-off events for LorbeRioScreen. */
sealed class LorbeRioEvent {
    /** A tap on adding more media, from [source]. */
    class AddMoreMediaTracking(val source: String) : LorbeRioEvent()
}
