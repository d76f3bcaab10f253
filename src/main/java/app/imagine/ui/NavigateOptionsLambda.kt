/*
 * Sets the options for every route navigation: pop back to the graph's start destination while
 * saving state, reuse a copy already on top, and restore saved state.
 */
package app.imagine.ui

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavigateOptionsLambda(private val controller: NavHostController) :
    (NavOptionsBuilder) -> Unit {
    override fun invoke(p0: NavOptionsBuilder) {
        p0.launchSingleTop = true
        p0.popUpTo(controller.graph.findStartDestination().id, SaveStateLambda)
        p0.restoreState = true
    }
}
