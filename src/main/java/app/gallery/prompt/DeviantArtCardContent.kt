/*
 * Draws one Art item as a cropped 112 dp image inside a box that fills the parent column, and
 * hands the tapped item back through onClick.
 */
package app.gallery.prompt

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.lanbetec.data.deviant_art.model.art.Art

@Composable
fun ColumnScope.DeviantArtCardContent(
    item: Art,
    onClick: (Art) -> Unit
) {
    // The whole box takes the tap, not only the image, and passes this same item on.
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable {
            onClick(item)
        }) {

        // Prefer the third thumbnail, fall back to the preview image.
        val url =
            item.thumbs.elementAtOrNull(2)?.src ?: item.preview?.src

        // elementAtOrNull returns null when there are fewer than three thumbs, so an item with two
        // thumbs falls through to preview. The painter is remembered across recompositions and
        // loads the url asynchronously.
        val painter = rememberAsyncImagePainter(model = url)

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(112.dp),
            contentScale = ContentScale.Crop
        )
    }
}
