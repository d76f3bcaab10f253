/*
 * Turns navigation events into NavHostController calls and hands back events to the caller's
 * delegate. It implements (NavEvent) -> Unit, so it can be passed wherever such a callback is
 * expected.
 */
package app.navigation

import androidx.navigation.NavHostController
import events.BackEvent
import events.NavEvent
import events.NavigateEvent
import events.NavigatePromptEvent
import events.NavigateUpEvent
import app.logging.AdDebug
import app.logging.AppLogger

class GalleryEventHandler(
    private val navController: NavHostController,
    private val delegate: (NavEvent) -> Unit,
) : (NavEvent) -> Unit {

    override fun invoke(events: NavEvent) {
        AppLogger.tag("robin")
        AdDebug.log()
        when (events) {

            is NavigateEvent -> {
                // launchSingleTop stops a second copy of the route being pushed when that route is
                // already on top of the back stack.
                navController.navigate(events.route) { launchSingleTop = true }
            }

            is NavigatePromptEvent -> {
                navController.navigate("PromptGenerator")
            }

            is BackEvent -> {
                delegate.invoke(BackEvent)
            }

            is NavigateUpEvent -> {
                navController.navigateUp()
            }
        }

    }
}
