/*
 * Turns navigation events into NavHostController calls: route events navigate with
 * launchSingleTop, up and prompt events move the back stack, back events go to onResult, and any
 * other event is dropped.
 */
package app.navigation

import androidx.navigation.NavHostController
import events.BackEvent
import events.NavEvent
import events.NavigateEvent
import events.NavigatePromptEvent
import events.NavigateUpEvent

class NavEventHandler2(
    private val navController: NavHostController,
    private val onResult:(BackEvent) -> Unit
):(NavEvent) -> Unit{
    override fun invoke(navEvent: NavEvent) {
        when(navEvent){
            is NavigateEvent -> navController.navigate(navEvent.route) { launchSingleTop = true }
            is NavigateUpEvent -> navController.navigateUp()
            is BackEvent -> onResult(BackEvent)
            is NavigatePromptEvent -> navController.navigate("PromptGenerator")
            // Other events are ignored here
            else -> Unit
        }
    }
}
