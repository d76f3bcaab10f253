package events

/** Navigate to [route]. */
data class NavigateEvent(val route: String) : NavEvent
