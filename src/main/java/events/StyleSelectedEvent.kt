package events

/** A style was picked on the style screen opened from the results; its index goes back to them. */
data class StyleSelectedEvent(val styleIndex: Int) : NavEvent
