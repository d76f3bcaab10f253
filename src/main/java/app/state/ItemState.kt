package app.state

/** An item whose id DrawerLambda kind 2 carries over from another item; only id is read. */
data class ItemState(val id: Int)
