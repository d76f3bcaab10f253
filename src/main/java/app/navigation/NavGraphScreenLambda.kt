/*
 * Supplies a nav-graph destination's content as a plain Function4 that the navigation host calls
 * with the animation scope, back-stack entry, composer and an Int. The index picks which home
 * route scopes a shared Hilt view model, so the screen shares state with that home destination.
 * Each branch shows the same zalsaLia screen, with image and collection indices read from the
 * route arguments, and then reports false to onFinished.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import zalsalia.ZalsaLia as zalsaLia

/**
 * Index 0 uses Image_Remix_Home with NavigateLambda(navController, 1), index 1 uses
 * In_Painting_Home with 4, and any other index uses Text_to_Image_Home with 6.
 */
class NavGraphScreenLambda(private val index: Int, private val navController: NavHostController, private val onFinished: (Boolean) -> Unit): Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        // The screens are composable, so the body runs as a composable lambda on the composer
        // handed in here.
        val content: @Composable () -> Unit = { when (index) {
            0 -> {
                // Keyed on the entry, so the lookup runs once per entry; the home route must be on
                // the back stack, or getBackStackEntry throws IllegalArgumentException.
                val parentEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry("Image_Remix_Home")
                }
                // Passing the parent entry as owner returns the view model scoped to the home
                // route, the same instance the home screen gets.
                val viewModel: SharedViewModel = hiltViewModel(parentEntry)
                // Route arguments arrive as strings: "3" becomes 3, a missing argument gives null,
                // and non-numeric text makes toInt throw NumberFormatException.
                val imageIndex =
                    navBackStackEntry.arguments?.getString("imageIndex")?.toInt()
                val collectionIndex =
                    navBackStackEntry.arguments?.getString("collectionIndex")?.toInt()
                zalsaLia(
                    viewModel = viewModel,
                    imageIndex = imageIndex,
                    collectionIndex = collectionIndex,
                    onBack = NavigateLambda(navController, 1)
                )
                // This runs during composition, so onFinished(false) is called again on every
                // recomposition.
                onFinished(false)
            }
            1 -> {
                val parentEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry("In_Painting_Home")
                }
                val viewModel: SharedViewModel = hiltViewModel(parentEntry)
                val imageIndex =
                    navBackStackEntry.arguments?.getString("imageIndex")?.toInt()
                val collectionIndex =
                    navBackStackEntry.arguments?.getString("collectionIndex")?.toInt()
                zalsaLia(
                    viewModel = viewModel,
                    imageIndex = imageIndex,
                    collectionIndex = collectionIndex,
                    onBack = NavigateLambda(navController, 4)
                )
                onFinished(false)
            }
            else -> {
                val parentEntry = remember(navBackStackEntry) {
                    navController.getBackStackEntry("Text_to_Image_Home")
                }
                val viewModel: SharedViewModel = hiltViewModel(parentEntry)
                val imageIndex =
                    navBackStackEntry.arguments?.getString("imageIndex")?.toInt()
                val collectionIndex =
                    navBackStackEntry.arguments?.getString("collectionIndex")?.toInt()
                zalsaLia(
                    viewModel = viewModel,
                    imageIndex = imageIndex,
                    collectionIndex = collectionIndex,
                    onBack = NavigateLambda(navController, 6)
                )
                onFinished(false)
            }
        } }
        // The lambda is invoked directly on the host's composer with a fixed value of 1, not the i
        // passed in.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
