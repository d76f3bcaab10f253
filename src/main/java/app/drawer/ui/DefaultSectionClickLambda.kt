/*
 * No-op click handler used as the default for DrawerItemSection's onItemClick.
 */
package app.drawer.ui

import com.mirator.aiart.drawer.model.DrawerItem

internal object DefaultSectionClickLambda : (DrawerItem) -> Unit {
    override fun invoke(drawerItem: DrawerItem) {}
}
