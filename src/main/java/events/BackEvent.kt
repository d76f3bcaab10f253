package events

/** Leaves the current screen the way the system back does. */
object BackEvent : NavEvent
