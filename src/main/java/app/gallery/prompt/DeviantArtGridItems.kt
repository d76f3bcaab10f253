/*
 * Builds one lazy-grid cell for a list of Art items: a rounded 112 dp card around the item's
 * image. When the cell is the last in the list, it also asks for the next page, unless the state
 * says a page is loading or no pages remain.
 */
package app.gallery.prompt

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanbetec.data.deviant_art.model.art.Art
import state.DeviantUiState

@Composable
fun LazyGridItemScope.DeviantArtGridItems(
    index: Int,
    items: List<Art>,
    uiState: DeviantUiState,
    onNext: () -> Unit,
    onItemClick: (Art) -> Unit,
) {
    // index must lie within items, since plain indexing throws otherwise.
    val item = items[index]

    // Request the next page once the last item is shown.
    if (index >= items.size - 1 && !uiState.isEnd && !uiState.isLoading) {
        // With 20 items, only index 19 passes the size test. The isEnd and isLoading flags hold
        // back the call after the final page or while a page is loading.
        onNext()
    }

    val shape = RoundedCornerShape(10.dp)
    Card(
        modifier = Modifier
            .size(112.dp)
            .padding(5.dp), shape = shape
    ) {
        DeviantArtCardContent(
            item = item,
            onClick = onItemClick
        )
    }
}
