package app.drawer.ui

import com.mirator.aiart.drawer.model.DrawerItem

// Forwards a click to the callback with the captured item; the passed item is ignored.
internal class ClickForwardLambda(
    private val onItemClick: (DrawerItem) -> Unit,
    private val drawerItem: DrawerItem,
) : (DrawerItem) -> Unit {
    /**
     * A plain class compares by identity, so reuse depends on remember at the call site.
     */
    override fun invoke(it: DrawerItem) {
        onItemClick(drawerItem)
    }
}
