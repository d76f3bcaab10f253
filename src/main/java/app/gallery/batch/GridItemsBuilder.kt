package app.gallery.batch

import androidx.compose.foundation.lazy.grid.LazyGridScope

class GridItemsBuilder(
    private val items: List<String>,
    private val content: (String) -> Unit,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        // Slot count is items.size; slot index maps straight to items[index].
        return scope.items(count = items.size, itemContent = { index -> content(items[index]) })
    }
}
