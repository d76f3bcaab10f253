package app.navigation

import androidx.navigation.NavHostController
import app.events.NavEvent
import app.events.NavigateEvent
import app.extensions.navigateTo

class NavEventHandler(
    private val mode: Int,
    private val navController: NavHostController,
    private val onOtherEvent: (NavEvent) -> Unit,
) : Function1<NavEvent, Unit> {

    override fun invoke(navEvent: NavEvent) {
        // Both branches act the same way: a NavigateEvent navigates to its route and any other
        // event goes to onOtherEvent, so mode never changes the outcome.
        when (mode) {
            0 -> {
                when (navEvent) {
                    is NavigateEvent -> navController.navigateTo(navEvent.route)
                    else -> onOtherEvent(navEvent)
                }
            }

            else -> {
                when (navEvent) {
                    is NavigateEvent -> navController.navigateTo(navEvent.route)
                    else -> onOtherEvent(navEvent)
                }
            }
        }

    }
}
