/*
 * Turns a removal callback and a fixed item position into a no-argument action; whatever the
 * index, invoking it passes that position to onItemRemove.
 */
package app.scroll

import app.home.components.ItemPosition

class ItemCallbackAction(
    private val onItemRemove: (ItemPosition) -> Unit,
    private val image: ItemPosition,
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        when (index) {
            0 -> {
                onItemRemove(image)
            }
            else-> {
                onItemRemove(image)
            }
        }
    }
}
