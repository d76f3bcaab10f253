/*
 * Accepts an image's ItemPosition as a click callback and does nothing with it.
 */
package app.scroll

import app.home.components.ItemPosition

class IgnoreImageClick : (ItemPosition) -> Unit {
    override fun invoke(it: ItemPosition) {}
}
