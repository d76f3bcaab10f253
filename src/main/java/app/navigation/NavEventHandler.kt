/*
 * Routes screen events: a NavigateEvent navigates to its route with launchSingleTop, so a
 * destination already on top is not pushed again, and any other event goes to onOtherEvent.
 */
package app.navigation

import androidx.navigation.NavHostController
import events.NavEvent
import events.NavigateEvent

class NavEventHandler(
    private val mode: Int,
    private val navController: NavHostController,
    private val onOtherEvent: (NavEvent) -> Unit,
) : Function1<NavEvent, Unit> {

    override fun invoke(navEvent: NavEvent) {
        // Mode 0 and every other mode run identical branches, so the mode value does not change
        // the outcome.
        when (mode) {
            0 -> {
                when (navEvent) {
                    is NavigateEvent -> navController.navigate(navEvent.route) { launchSingleTop = true }
                    else -> onOtherEvent(navEvent)
                }
            }

            else -> {
                when (navEvent) {
                    is NavigateEvent -> navController.navigate(navEvent.route) { launchSingleTop = true }
                    else -> onOtherEvent(navEvent)
                }
            }
        }

    }
}
