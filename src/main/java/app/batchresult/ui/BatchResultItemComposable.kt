/*
 * Draws one thumbnail cell for the item at a given index of the images list. Tapping the cell
 * hands that item to onItemClick. A selected item gets a tinted overlay with a centred tick drawn
 * over the image.
 */
package app.batchresult.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.theme.AppColors
import app.util.GlideImageWithPlaceholders
import com.mirator.aiart.R
import unnamed.ComposeHelpers
import app.batchresult.model.SelectedImageModel

@Composable
 fun BatchResultItemComposable(index: Int, uiState: HasImagesState, onItemClick: (SelectedImageModel) -> Unit) {

    // The index must lie inside uiState.images, and the element there must be a
    // SelectedImageModel. Otherwise the lookup or the cast throws when the cell is composed.
    val item = uiState.images[index] as SelectedImageModel
    // Padding comes before size in this chain, so the image area is 62dp and the cell takes 70dp
    // in the layout. The click modifier is added after the rounded-clip helper returns.
    Box(
        modifier = ComposeHelpers.roundedClip(
            radius = 8,
            modifier = Modifier
                .padding(4.dp)
                .size(62.dp)
        )
            .clickable(onClick = { onItemClick(item) })
    ) {
        GlideImageWithPlaceholders(
            imageModel = item.image,
            modifier = Modifier.fillMaxSize()
        )
        // The overlay exists only while isSelected is true, so toggling it in the model adds or
        // removes the overlay on recomposition.
        if (item.isSelected) {
            // zIndex 1 keeps the tinted box drawn above the image in the same Box.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.selectedOverlay)
                    .zIndex(1f),

                ) {
                // The empty content description gives screen readers no text for the tick.
                Image(
                    painter = painterResource(id = R.drawable.tick),
                    contentDescription = "",
                    modifier = Modifier
                        .width(14.dp)
                        .height(11.dp)
                        .align(Alignment.Center)
                )
            }
        }
    }
}
