/*
 * No-op click handler used as the default for DrawerItem's onItemClick.
 */
package app.drawer.ui

import com.mirator.aiart.drawer.model.DrawerItem

internal object DefaultItemClickLambda : (DrawerItem) -> Unit {
    override fun invoke(drawerItem: DrawerItem) {}
}
