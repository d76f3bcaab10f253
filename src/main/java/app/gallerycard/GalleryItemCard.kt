package app.gallerycard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The card of one batch-gallery grid cell (app/home/lambdas/ListItemContent kinds 1 and 2, its
 * only caller): title, subtitle and status; a tap runs callback.
 */
@Composable
fun GalleryItemCard(title: String, subtitle: String, status: String, callback: () -> Unit) {
    Column(Modifier.clickable(onClick = callback).padding(8.dp)) {
        Text(title)
        Text(subtitle)
        Text(status)
    }
}
