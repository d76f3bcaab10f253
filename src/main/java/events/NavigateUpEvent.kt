package events

/** Go back one screen. */
object NavigateUpEvent : NavEvent
