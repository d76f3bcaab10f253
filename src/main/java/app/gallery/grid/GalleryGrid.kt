/*
 * Shows the media list as a three-column lazy grid, with each entry drawn by ImageEntryGalleryItem
 * using the caller's callbacks. The scroll position goes back to the first cell whenever a
 * different list is passed in.
 */
package app.gallery.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ImagesGridView(
    mediaItem: List<Any>,
    onMediaSelected: (Any) -> Unit,
    imageUri: (Any) -> Unit,
    isTickEnable: (Any) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState = rememberLazyGridState()

    // Jump back to the top whenever the media list changes
    LaunchedEffect(mediaItem) {
        // The effect is keyed on the list, so a list that is not equal to the previous one cancels
        // and restarts this scroll, while recompositions with an equal list leave the position
        // alone.
        listState.scrollToItem(index = 0)
    }

    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.5.dp),
        horizontalArrangement = Arrangement.spacedBy(3.5.dp),
        state = listState
    ) {
        // Each element becomes one cell, and onMediaSelected serves as the cell's onClick.
        items(mediaItem) {
            ImageEntryGalleryItem(
                item = it,
                imageUri = imageUri,
                isTickEnable = isTickEnable,
                onClick = onMediaSelected
            )
        }
    }
}
