/*
 * Draws one tappable album row: a rounded thumbnail, the album name and photo count, and a check
 * badge at the far end when the model marks the album selected. Tapping anywhere on the row passes
 * the model's album to onClick, which by default ignores it.
 */
package app.gallery.albumsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.RegularText
import app.text.SemiBoldText
import app.theme.colors
import com.mirator.aiart.R
import app.gallery.batch.LorbeRioItem
import coil.compose.rememberAsyncImagePainter
import uimodel.AlbumUiModel

@Composable
fun albumItem(
    albumUIModel: AlbumUiModel,
    onClick: (LorbeRioItem) -> Unit = DefaultAlbumClick
) {
    val folder = albumUIModel.album
    val selected = albumUIModel.isSelected

    // clickable comes before padding, so the 10dp end padding is still part of the tap target;
    // SpaceBetween pushes the check badge to the end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick(folder) })
            .padding(end = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Coil loads the thumbnail asynchronously; Crop fills the 48dp square and the 12dp
            // clip rounds its corners. With no content description, screen readers skip the image.
            Image(
                painter = rememberAsyncImagePainter(
                    model = folder.thumbnail,
                    filterQuality = FilterQuality.Low,
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp))
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Selection changes only the name's color, not its weight or size.
                SemiBoldText(
                    text = folder.name,
                    fontSize = 16.sp,
                    lineHeight = 24.sp,
                    color = if (selected) MaterialTheme.colors.selectedText else MaterialTheme.colors.primaryText
                )
                // The count comes from the album's item list, e.g. 3 items shows "3 photos".
                RegularText(
                    text = "${folder.items.size} photos",
                    fontSize = 14.sp,
                    lineHeight = 24.sp,
                    color = MaterialTheme.colors.secondaryText,
                )
            }
        }

        if (selected)
            // background is applied before padding, so the circle fills all 28dp while the 6dp
            // padding shrinks the tinted icon to 16dp (28 - 2 × 6).
            Image(
                painter = painterResource(R.drawable.ic_check_album),
                contentDescription = "",
                modifier = Modifier
                    .size(28.dp)
                    .background(MaterialTheme.colors.checkBackground, CircleShape)
                    .padding(6.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.colors.checkTint)

            )
    }
}
