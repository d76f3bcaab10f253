package app.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import app.imagine.ui.NavEventLambda
import com.mirator.aiart.ui.activity.ImagineActivity
import navigation2.AppBottomNav

/**
 * The scaffold's bottom bar: the two tabs, shown on the tabs' home screens while no sheet is open.
 * A tab click navigates to the tab's graph (NavEventLambda mode 0).
 */
@Composable
fun ImagineBottomBar(
    destination: NavDestination?,
    bottomBarState: MutableState<*>,
    navController: NavHostController,
    activity: ImagineActivity
) {
    val onTabHome = destination?.route == "Text_to_Image_Home" || destination?.route == "JalriVan"
    AppBottomNav(
        onTabHome && bottomBarState.value != true,
        destination,
        NavEventLambda(navController, activity, 0)
    )
}
