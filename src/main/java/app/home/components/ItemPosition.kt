package app.home.components

/**
 * The position of a generated image: the collection it belongs to, the image inside it, and the
 * variation of that image (-1: the image itself).
 */
data class ItemPosition(
    val collectionIndex: Int = 0,
    val imageIndex: Int = 0,
    val variantIndex: Int = -1
) {
    /**
     * The form Java callers use: a set bit in mask (1, 2, 4 for the three fields) leaves that field
     * at its default.
     */
    constructor(collectionIndex: Int, imageIndex: Int, variantIndex: Int, mask: Int) : this(
        if (mask and 1 != 0) 0 else collectionIndex,
        if (mask and 2 != 0) 0 else imageIndex,
        if (mask and 4 != 0) -1 else variantIndex
    )
}
