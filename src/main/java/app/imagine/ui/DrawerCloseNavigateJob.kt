/*
 * Closes the drawer, suspending until its close animation ends, then navigates to route;
 * cancellation while closing skips the navigation.
 */
package app.imagine.ui

import androidx.compose.material3.DrawerState
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

class DrawerCloseNavigateJob(
    private val drawerState: DrawerState,
    private val navController: NavHostController,
    private val route: String
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        drawerState.close()
        navController.navigate(route)
    }
}
