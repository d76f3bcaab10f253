/*
 * Builds one lazy-grid cell for a GoogleImage list by wrapping the item's image in a rounded 112
 * dp card. Unlike the Art cell, it has no paging trigger.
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
import com.lanbetec.data.google.model.GoogleImage

@Composable
fun LazyGridItemScope.GoogleGridItems(
    index: Int,
    items: List<GoogleImage>,
    onItemClick: (GoogleImage) -> Unit,
) {
    // Indexing throws if index is outside items, so the caller must pass a valid position.
    val item = items[index]

    val shape = RoundedCornerShape(10.dp)
    // The 5 dp padding is applied inside the 112 dp size, which leaves 102 dp for the content.
    Card(
        modifier = Modifier
            .size(112.dp)
            .padding(5.dp), shape = shape
    ) {
        GoogleCardContent(
            item = item,
            onClick = onItemClick
        )
    }
}
