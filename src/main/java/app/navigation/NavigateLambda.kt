package app.navigation

import androidx.navigation.NavHostController
import events.NavEvent
import events.NavigateUpEvent

/**
 * Navigation callback of the full-screen previews (kinds 1, 4 and 6: remix, in-painting and
 * text-to-image); a NavigateUpEvent goes back to the results.
 */
class NavigateLambda(
    private val navController: NavHostController,
    private val kind: Int,
) : (NavEvent) -> Unit {
    override fun invoke(event: NavEvent) {
        when (event) {
            is NavigateUpEvent -> navController.navigateUp()
            else -> Unit
        }
    }
}
