/*
 * Handles events from the prompt and result screens: route and prompt events navigate, back events
 * go to onResult, clear events reset the shared file path, and every other event navigates up.
 */
package app.navigation

import androidx.navigation.NavHostController
import com.framework.GlobalViewModel
import events.BackEvent
import events.ClearEvent
import events.NavEvent
import events.NavigateEvent
import events.NavigatePromptEvent
import app.logging.AppLogger
import app.logging.AdDebug

class PromptEventHandler(
    private val navController: NavHostController,
    private val globalViewModel: GlobalViewModel,
    private val onResult:(BackEvent) -> Unit
):(NavEvent) -> Unit{
    override fun invoke(navEvent: NavEvent) {
        when(navEvent){
            is NavigateEvent -> navController.navigate(navEvent.route) { launchSingleTop = true }
            is BackEvent -> onResult(BackEvent)
            is NavigatePromptEvent -> {
                AppLogger.tag("robin")
                AdDebug.log()
                navController.navigate("PromptGenerator")
            }
            is ClearEvent -> globalViewModel.setFilePath(null)
            else -> navController.navigateUp()
        }
    }
}
