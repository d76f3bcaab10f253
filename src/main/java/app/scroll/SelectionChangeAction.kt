package app.scroll

import app.home.components.ItemPosition

class SelectionChangeAction(
    private val image: ItemPosition,
    private val targetIndex: Int,
    private val skipIfSelected: Boolean,
    private val onItemSelected: (ItemPosition) -> Unit
) : () -> Unit {

    override fun invoke() {
        // For example, with imageIndex 2 and targetIndex 2, no call is made when skipIfSelected is
        // true. When it is false, the call still fires.
        if (image.imageIndex != targetIndex || !skipIfSelected) {
            // Only imageIndex is set. Other fields take ItemPosition's defaults.
            onItemSelected(ItemPosition(imageIndex = targetIndex))
        }
    }
}
