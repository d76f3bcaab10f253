/*
 * Supplies the composable body of navigation destinations, with id picking one of ten branches and
 * the three untyped fields cast to what that branch needs. For Content, first is the TopBarState,
 * second is a callback taking a Boolean, and third is the NavHostController. Each branch composes
 * its screen and wires its navigation through a NavActionHandler, a MelbeRaNavHandler or plain
 * lambdas, then calls second. Item reads the fields differently: a list of LegalItemModel, a
 * Context and a no-argument callback. A field of the wrong type fails with ClassCastException when
 * that branch first runs.
 */
package app.navigation

import app.ui.dialogs.PermissionActionHandler
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.lambdas.BatchSavedScreen
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.prinolix.tools.ui.jalrivan.JalriVanViewModel
import app.melbera.crop.MelbeRaCrop
import app.gallery.batch.LorbeRioScreen
import ui.iap.BatchIapScreen
import app.legal.ui.LegalItem
import app.legal.ui.LegalItemModel
import app.melbera.masking.MelbeRaMasking
import melbera.navigation.MelbeRaNavHandler
import app.navgraph.SelectRemixModeScreen
import selectstyle.SelectStyleScreen
import jalrivan.JalriVanScreen
import app.home.topbar.TopBarState

/**
 * Destination content for the navigation graphs; [id] selects the screen and
 * [first], [second] and [third] hold what that screen needs.
 */
class NavGraphRouteContent(
    private val first: Any?,
    private val second: Any?,
    private val id: Int,
    private val third: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Branches 0, 2 and 3 differ only in the home route used for the shared view model and the
        // fallback comingFrom, and in the NavActionHandler id passed.
        when (id) {
            0 -> {
                val navController = third as NavHostController
                // The view model is scoped to the home entry so the picker shares state with that
                // screen. remember(entry) repeats the lookup only when the entry changes, and
                // getBackStackEntry throws IllegalArgumentException if Image_Remix_Home is not on
                // the back stack.
                val parentEntry = remember(entry) { navController.getBackStackEntry("Image_Remix_Home") }
                val sharedViewModel = hiltViewModel<SharedViewModel>(parentEntry)
                val comingFrom = entry.arguments?.getString("comingFrom") ?: "Image_Remix_Home"
                // A missing argument gives 0 and "4" gives 4, while a non-numeric string makes
                // toInt throw NumberFormatException.
                val selectedStyle = entry.arguments?.getString("selectedStyle")?.toInt() ?: 0
                SelectStyleScreen(
                    sharedViewModel,
                    first as TopBarState,
                    comingFrom,
                    selectedStyle,
                    onNavEvent = NavActionHandler(navController, 0),
                )
                (second as (Boolean) -> Unit).invoke(false)
            }

            1 -> {
                val navController = third as NavHostController
                val parentEntry = remember(entry) { navController.getBackStackEntry("Image_Remix_Home") }
                val sharedViewModel = hiltViewModel<SharedViewModel>(parentEntry)
                val comingFrom = entry.arguments?.getString("comingFrom") ?: "Image_Remix_Home"
                val selectedMode = entry.arguments?.getString("selectedMode")?.toInt() ?: 0
                SelectRemixModeScreen(
                    sharedViewModel,
                    first as TopBarState,
                    comingFrom,
                    selectedMode,
                    topLevelEvents = NavActionHandler(navController, 2),
                )
                (second as (Boolean) -> Unit).invoke(false)
            }

            2 -> {
                val navController = third as NavHostController
                // This is the same lookup as above but on In_Painting_Home, which must be on the
                // back stack.
                val parentEntry = remember(entry) { navController.getBackStackEntry("In_Painting_Home") }
                val sharedViewModel = hiltViewModel<SharedViewModel>(parentEntry)
                val comingFrom = entry.arguments?.getString("comingFrom") ?: "In_Painting_Home"
                val selectedStyle = entry.arguments?.getString("selectedStyle")?.toInt() ?: 0
                SelectStyleScreen(
                    sharedViewModel,
                    first as TopBarState,
                    comingFrom,
                    selectedStyle,
                    onNavEvent = NavActionHandler(navController, 3),
                )
                (second as (Boolean) -> Unit).invoke(false)
            }

            3 -> {
                val navController = third as NavHostController
                val parentEntry = remember(entry) { navController.getBackStackEntry("Text_to_Image_Home") }
                val sharedViewModel = hiltViewModel<SharedViewModel>(parentEntry)
                val comingFrom = entry.arguments?.getString("comingFrom") ?: "Text_to_Image_Home"
                val selectedStyle = entry.arguments?.getString("selectedStyle")?.toInt() ?: 0
                SelectStyleScreen(
                    sharedViewModel,
                    first as TopBarState,
                    comingFrom,
                    selectedStyle,
                    onNavEvent = NavActionHandler(navController, 5),
                )
                (second as (Boolean) -> Unit).invoke(false)
            }

            4 -> {
                // maskPath is null when the argument is absent and is passed on unchanged.
                val maskPath = entry.arguments?.getString("maskPath")
                MelbeRaMasking(
                    topBarState = first as TopBarState,
                    imagePath = maskPath,
                    topLevelEvents = MelbeRaNavHandler(entry, third as NavHostController, 0),
                )
                (second as (Boolean) -> Unit).invoke(false)
            }

            5 -> {
                val comingFrom = entry.arguments?.getString("comingFrom") ?: "In_Painting_Home"
                MelbeRaCrop(
                    first as TopBarState,
                    MelbeRaNavHandler(entry, third as NavHostController, 2),
                    comingFrom,
                )
                (second as (Boolean) -> Unit).invoke(false)
            }

            6 -> {
                // Without an owner argument hiltViewModel uses the current
                // LocalViewModelStoreOwner, so this view model is not shared with a parent entry
                // like the pickers above.
                val jalriVanViewModel = hiltViewModel<JalriVanViewModel>()
                JalriVanScreen(
                    jalriVanViewModel,
                    first as TopBarState,
                    NavActionHandler(third as NavHostController, 7),
                )
                (second as (Boolean) -> Unit).invoke(true)
            }

            7 -> {
                val topBarState = first as TopBarState
                val navController = third as NavHostController
                LorbeRioScreen(
                    navigate = { navController.navigate(it) },
                    navigateUp = { navController.navigateUp() },
                    topBarState = topBarState,
                )
                (second as (Boolean) -> Unit).invoke(false)
            }

            8 -> {
                BatchIapScreen(first as TopBarState) { (third as NavHostController).navigateUp() }
                (second as (Boolean) -> Unit).invoke(true)
            }

            else -> {
                BatchSavedScreen(
                    first as TopBarState,
                    onBackClick = { (third as NavHostController).navigateUp() },
                )
                (second as (Boolean) -> Unit).invoke(false)
            }
        }
    }

    /**
     * Row content for a lazy list of legal items.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Item(scope: LazyItemScope, index: Int) {
        // index must lie within the list, or the get throws IndexOutOfBoundsException. The same
        // Context and callback go to a new PermissionActionHandler each time a row is composed.
        LegalItem(
            (first as List<LegalItemModel>)[index],
            PermissionActionHandler(second as Context, third as () -> Unit, 1),
        )
    }
}
