/*
 * Wraps a NavHostController as a no-argument callback. When invoked, it selects a when branch by
 * the index fixed at construction, and every branch, else included, calls navigateUp, so any
 * index, including negatives, gives the same result.
 */
package app.navigation

import androidx.navigation.NavHostController

class NavigateUpAction(
    private val navController: NavHostController,
    private val index: Int
) : () -> Unit {
    override operator fun invoke() {
        when (index) {
            0 -> navController.navigateUp()
            1 -> navController.navigateUp()
            2 -> navController.navigateUp()
            3 -> navController.navigateUp()
            4 -> navController.navigateUp()
            5 -> navController.navigateUp()
            6 -> navController.navigateUp()
            7 -> navController.navigateUp()
            8 -> navController.navigateUp()
            9 -> navController.navigateUp()
            10 -> navController.navigateUp()
            else -> navController.navigateUp()
        }
    }
}
