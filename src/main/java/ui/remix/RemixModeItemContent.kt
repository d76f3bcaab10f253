/*
 * Draws one mode entry as a header row and then a full-width preview image. The header shows the
 * mode's display name on the left. On the right it shows either a tick badge, when the mode is
 * selected, or a crown marker, when the mode is premium, not selected and showBadge is false. The
 * image URL comes from the settings prefix joined with the item's image path.
 */
package ui.remix

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Mode
import app.billing2.Settings
import app.text.BoldText
import app.theme.appColors
import app.ui.actions.ImageLoader
import com.mirator.aiart.R
import app.ads.gma.ComposeHelpers

/**
 * Because invoke is an operator, an instance is called like a composable function. The Row and the
 * ImageLoader are emitted in that order into whatever layout the caller is composing, so inside a
 * column they stack with the header above the image.
 */
class RemixModeItemContent(
    private val item: Mode,
    private val showBadge: Boolean
) {
    @Composable
    operator fun invoke(colScope: ColumnScope) {

        // SpaceBetween pins the name to the start edge and any marker to the end edge. When no
        // marker is shown, the name simply sits alone at the start.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 18.dp)
        ) {
            BoldText(
                text = item.displayName,
                fontSize = 16.sp,
                color = MaterialTheme.appColors().textPrimary
            )
            // The tick and the crown can never both appear, because the crown also requires the
            // item to be unselected.
            if (item.isSelected) {
                Box(
                    modifier = ComposeHelpers.rounded(34f, Modifier.width(34.dp).height(28.dp))
                        .background(MaterialTheme.appColors().badgeBackground)
                ) {
                    Icon(
                        painterResource(id = R.drawable.ic_tick),
                        "",
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(12.dp),
                        tint = MaterialTheme.appColors().iconTint
                    )
                }
            }
            // For example, isSelected=false, isPremium=true and showBadge=false shows the crown,
            // while the same item with showBadge=true shows no marker at all.
            if (!item.isSelected && item.isPremium && !showBadge) {
                Image(
                    painterResource(id = R.drawable.ic_crown),
                    "",
                    modifier = Modifier
                        .size(24.dp)
                        .background(MaterialTheme.appColors().crownBackground, shape = CircleShape)
                        .padding(6.dp), colorFilter = ColorFilter.tint(MaterialTheme.appColors().textPrimary)
                )
            }
        }
        // The URL is built as the result of Settings.getSettingS(), then a slash, then
        // item.images. FillWidth scales the image to the full width and keeps its aspect ratio
        // inside the fixed 115 dp height.
        ImageLoader(
            "${Settings.getSettingS()}/" + item.images,
            "Style Slider Item ${item.displayName}",
            modifier = Modifier
                .fillMaxWidth()
                .height(115.dp),
            contentScale = ContentScale.FillWidth
        )

    }

}
