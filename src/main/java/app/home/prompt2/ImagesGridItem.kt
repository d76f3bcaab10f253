/*
 * Draws one cell of a lazy image grid: it looks up `items[index]`, shows that item's image as a
 * rounded, cropped tile, and reports taps on the tile back to the item's owner through
 * `onItemClick`. The image address is the settings base joined to the item's path.
 */
package app.home.prompt2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.billing2.Settings
import app.demo.PromptDemoImage
import app.theme.appColors
import app.ui.actions.ImageLoader

class ImagesGridItem(private val items: List<PromptDemoImage>, private val onItemClick: (PromptDemoImage) -> Unit) {
    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope, index: Int) {
        // `index` must lie inside `items`, or the lookup throws `IndexOutOfBoundsException`.
        val item = items[index]
        // Padding comes before `size`, so each 112 dp tile takes 120 dp of grid space. Clipping
        // comes before the background, so the fill follows the 10 dp corners.
        Box(
            modifier = Modifier
                .padding(4.dp)
                .size(112.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.appColors().background)
                .clickable {
                    onItemClick(item)
                }
        ) {
            // A base `B` and a path `a/1.png` give the address `B/a/1.png`.
            ImageLoader(
                url = "${Settings.getSettingS()}/${item.path}",
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}
