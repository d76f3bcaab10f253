@file:JvmName("BottomNavComponentsKt")

package navigation2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import app.theme.ThemeColors

/**
 * Adds one bar item for screen. The selected state picks the icon, and a tap calls navigateTo
 * through a remembered action.
 */
@Composable
fun RowScope.AddItems(screen: NavScreen, navDestination: NavDestination?, navigateTo: (Any?) -> Unit) {
    // Selected when any destination in the hierarchy has this screen's route. A null current
    // destination leaves every item unselected.
    val selected = navDestination?.hierarchy?.any { it.route == screen.route } == true
    val icon = if (selected) screen.selectedIcon else screen.unselectedIcon
    val colors = ThemeColors.colors(MaterialTheme)
    // Colours left out come from NavigationBarItemDefaults.
    val itemColors = NavigationBarItemDefaults.colors(
        selectedIconColor = Color(colors.selected.toULong()),
        indicatorColor = Color(colors.indicator.toULong()),
        unselectedIconColor = Color(colors.on.toULong()),
    )
    // The click action is rebuilt only when navigateTo or screen changes, so the item keeps the
    // same callback across recompositions.
    val onClick = remember(navigateTo, screen) { { navigateTo(screen.route) } }
    NavigationBarItem(
        selected = selected,
        onClick = onClick,
        icon = { Icon(painterResource(icon), contentDescription = screen.route) },
        alwaysShowLabel = true,
        colors = itemColors,
    )
}

/**
 * The bar is drawn only when visible is true.
 */
@Composable
fun AppBottomNav(visible: Boolean, navDestination: NavDestination?, navigateTo: (Any?) -> Unit) {
    // This remember has no keys, so the screen list is built on first composition only. Its order
    // fixes the item order.
    val screens = remember { listOf<NavScreen>(TextToImageNavItem.INSTANCE, ToolsNavItem.INSTANCE) }
    if (visible) {
        NavigationBar(
            modifier = Modifier.height(90.dp),
            containerColor = Color(ThemeColors.colors(MaterialTheme).card.toULong()),
        ) {
            screens.forEach { AddItems(it, navDestination, navigateTo) }
        }
    }
}
