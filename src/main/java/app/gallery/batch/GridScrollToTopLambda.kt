/*
 * Suspends while the grid jumps straight to its first item, without animation.
 */
package app.gallery.batch

import androidx.compose.foundation.lazy.grid.LazyGridState

class GridScrollToTopLambda(val state: LazyGridState) {
    suspend operator fun invoke() {
        state.scrollToItem(0)
    }
}
