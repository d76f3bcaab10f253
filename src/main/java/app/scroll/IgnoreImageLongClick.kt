/*
 * Accepts an image's ItemPosition as a long-click callback and ignores it.
 */
package app.scroll

import app.home.components.ItemPosition

class IgnoreImageLongClick : (ItemPosition) -> Unit {
    override fun invoke(it: ItemPosition) {
    }
}
