package app.gallery.grid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import gallery.MediaItemContent
import media.Media

/** One square cell of the device gallery's grid; a tap reports the picture to onClick. */
@Composable
fun ImageEntryGalleryItem(
    item: Any,
    imageUri: (Any) -> Unit,
    isTickEnable: (Any) -> Unit,
    onClick: (Any) -> Unit,
) {
    val media = item as Media
    Column(modifier = Modifier.aspectRatio(1f).testTag("gallery_item_" + media.name)) {
        MediaItemContent(onClick = { onClick(item) }, imageUrl = media.uri.toString(), selected = false)
    }
}
