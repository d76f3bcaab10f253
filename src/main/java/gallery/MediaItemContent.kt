/*
 * Renders one gallery tile: the image at imageUrl, loaded asynchronously and cropped to fill the
 * tile, with a check badge in the top-end corner when selected is true. A tap anywhere on the tile
 * goes to onClick.
 */
package gallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mirator.aiart.R
import coil.compose.rememberAsyncImagePainter

@Composable
fun ColumnScope.MediaItemContent(
    onClick : ()-> Unit,
    imageUrl : String,
    selected : Boolean){
    Box(modifier = Modifier
        .fillMaxSize()
        .clickable { onClick.invoke() }) {
        // Coil loads from imageUrl with low filter quality, which trades scaling smoothness for
        // cost. Crop keeps the aspect ratio and trims whatever overflows the tile.
        Image(painter = rememberAsyncImagePainter(
            model = imageUrl,
            filterQuality = FilterQuality.Low,
        ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop)

        // The badge is drawn after the image so it sits on top. The 40dp box minus 5dp padding on
        // each side leaves 30dp, and the 24dp icon is centred in that space.
        if(selected){
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
                    .padding(5.dp)
                    .align(Alignment.TopEnd)
            ) {
                Image(painter = painterResource(id = R.drawable.gallery_item_select),
                    contentDescription =null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center))
            }
        }
    }
}
