package events

/** A mode was picked on the mode screen opened from the results; its index goes back to them (key "modeIndex"). */
data class ImageIndexEvent(val modeIndex: Int) : NavEvent
