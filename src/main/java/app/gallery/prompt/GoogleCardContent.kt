/*
 * Draws one GoogleImage as a cropped 112 dp image inside a box that fills the parent column, and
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
import com.lanbetec.data.google.model.GoogleImage

@Composable
fun ColumnScope.GoogleCardContent(
    item: GoogleImage,
    onClick: (GoogleImage) -> Unit
) {
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable {
            // The whole box takes the tap, not only the image, and passes this same item on.
            onClick(item)
        }) {

        // The painter is remembered across recompositions and fetches imageUrl asynchronously, so
        // the image appears once loading ends.
        val painter = rememberAsyncImagePainter(model = item.imageUrl)

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(112.dp),
            contentScale = ContentScale.Crop
        )
    }
}
