package app.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import app.home.topbar.TopBarState
import app.ui.home.TopBar
import com.mirator.aiart.ui.activity.ImagineActivity

/**
 * The scaffold's top bar: the bar that TopBar configures for the current route. Before the first
 * destination is known there is no bar.
 */
@Composable
fun ImagineTopBar(
    destination: NavDestination?,
    activity: ImagineActivity,
    screenState: MutableState<*>
) {
    if (destination != null) {
        TopBar(
            navDestination = destination,
            topBarState = screenState.value as TopBarState,
            pref = activity.prefs
        )
    }
}
