package events

/** Clears the photo the home was opened with (the global file path). */
object ClearEvent : NavEvent
