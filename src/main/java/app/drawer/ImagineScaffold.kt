/*
 * Lays out a screen in a Material 3 Scaffold, with the top and bottom bars given the current
 * destination and ImagineScaffoldContent as the body, which gets the scaffold's inner padding.
 */
package app.drawer

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.home.topbar.TopBarState
import app.imagine.ui.ImagineScaffoldContent
import com.mirator.aiart.ui.activity.ImagineActivity

@Composable
fun ImagineScaffold(
    destination: NavDestination?,
    activity: ImagineActivity,
    screenState: MutableState<*>,
    bottomBarState: MutableState<*>,
    navController: NavHostController,
    onEvent: (Any?) -> Unit
) {
    Scaffold(
        topBar = { ImagineTopBar(destination, activity, screenState) },
        bottomBar = { ImagineBottomBar(destination, bottomBarState, navController, activity) },
        // Only the top and bottom insets are overridden; left and right keep their defaults.
        contentWindowInsets = WindowInsets(top = 0.dp, bottom = 0.dp)
    ) {
        // The star-typed screen state is cast unchecked to TopBarState, so the caller must hold
        // that type here; the top bar receives the same state object.
        @Suppress("UNCHECKED_CAST")
        ImagineScaffoldContent(navController, onEvent, activity, screenState as MutableState<TopBarState>, it)
    }
}
