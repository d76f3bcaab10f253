package app.gallery.batch

/**
 * The key or content type of a lazy list/grid slot built from items: the slot index maps to
 * items[index], handed to selector (the caller's key or content type lambda). kind names the call
 * site (0/2 batch grids, 3/4 LazyGridItemsBuilder, 7/8 DrawerLambda).
 */
class GridItemsBuilder(
    private val items: List<*>,
    private val kind: Int,
    private val selector: Any?,
) : (Int) -> Any {

    // Typed Any so it also serves as a key; a content type selector may still hand back null.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int): Any = (selector as (Any?) -> Any).invoke(items[index])
}
