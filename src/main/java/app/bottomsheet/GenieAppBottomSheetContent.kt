package app.bottomsheet

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.mirator.aiart.R
import app.lambdas.SwitchLambda
import app.text.RegularText
import app.text.SemiBoldText
import app.theme.ThemeColors
import app.genie.ImagePlacementModel

/**
 * Sheet content built from a list of image placements and the hosting activity. It is invoked with
 * the dismiss callback and the sheet position.
 */
class GenieAppBottomSheetContent(
    @JvmField val items: List<ImagePlacementModel>,
    @JvmField val activity: Activity,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(
        dismissLambda: () -> Unit,
        sheetPosition: SheetValue,
    ) {
        val theme = MaterialTheme
        // Outer column holding the image stack, texts and buttons
        Column(horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
            val dimen = 16.dp
            // Full width with 16dp padding on every side. The image stack therefore never reaches
            // the sheet edges.
            Box(Modifier.fillMaxWidth().padding(dimen)) {
                // Stacked preview images, each placed by its own size, offset and z-index
                for (i in 0 until 5) {
                    val imgItem = items[i]
                    // Modifier order matters here. Align, z-index, height, horizontal offset and width
                    // come before the clip, so the 8dp rounded corners follow each item's own size.
                    // The offset moves only along x; y stays 0. A higher zIndex draws above lower
                    // ones.
                    Box(
                        Modifier.align(Alignment.Center).zIndex(imgItem.zIndex).height(imgItem.height.dp)
                            .offset(x = imgItem.offset.dp).width(imgItem.width.dp).clip(RoundedCornerShape(8.dp))
                    ) {
                        // The image fills the clipped box, so the size and corner shape come entirely from
                        // the placement modifier above.
                        Image(painterResource(imgItem.image), null, Modifier.fillMaxWidth().fillMaxHeight())
                    }
                }
            }

            Spacer(Modifier.height(36.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                SemiBoldText(text = stringResource(2132017571), color = ThemeColors.colors(theme).primaryText, fontSize = 22.sp)
                val dimen2 = 8.dp
                Spacer(Modifier.width(dimen2))
                // With a 29dp corner radius the badge background is a pill at any text size this label
                // gets.
                Box(Modifier.clip(RoundedCornerShape(29.dp)).background(ThemeColors.colors(theme).badgeBackground)) {
                    // Padding of 6dp horizontal and 3dp vertical sits inside the pill, keeping the label
                    // off its rounded ends.
                    RegularText(
                        Modifier.align(Alignment.Center).padding(horizontal = 6.dp, vertical = 3.dp),
                        stringResource(2132018255), color = ThemeColors.colors(theme).badgeText, fontSize = 12.sp,
                    )
                }
            }

            Spacer(Modifier.height(8.dp))
            SemiBoldText(Modifier.fillMaxWidth(), stringResource(2132017244), TextAlign.Center, ThemeColors.colors(theme).primaryText, 16.sp)
            Spacer(Modifier.height(8.dp))
            SemiBoldText(Modifier.fillMaxWidth(), stringResource(2132017625), TextAlign.Center, ThemeColors.colors(theme).secondaryText, 14.sp)

            Spacer(Modifier.height(36.dp))
            // The 16dp horizontal padding is applied before the clip and background, so the button
            // is inset from the sheet edges rather than drawn edge to edge.
            // The 19dp vertical padding comes after the clickable, so it lies inside the tap area.
            // The whole button height responds to touches, not just the icon and text.
            val onPlay = remember(activity) { SwitchLambda(activity, 10) }
            Row(
                Modifier.fillMaxWidth().padding(horizontal = dimen).clip(RoundedCornerShape(20.dp))
                    .background(ThemeColors.colors(theme).buttonBackground).clickable { onPlay() }.padding(vertical = 19.dp),
                horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(painterResource(R.drawable.ic_play_button), "", tint = ThemeColors.colors(theme).buttonContent)
                Spacer(Modifier.width(12.dp))
                SemiBoldText(text = stringResource(2132017429), color = ThemeColors.colors(theme).buttonContent, fontSize = 18.sp)
            }

            Spacer(Modifier.height(10.dp))
            // The border uses the same 20dp radius as the clip, so the outline follows the clipped
            // shape exactly. The 10dp leading gap separates it from the button above.
            // The click action is rebuilt only when the dismiss lambda instance changes, so the
            // clickable modifier keeps a stable action across recompositions.
            val dismissClick = remember(dismissLambda) { { dismissLambda() } }
            Box(
                Modifier.fillMaxWidth().padding(horizontal = dimen).clip(RoundedCornerShape(20.dp))
                    .border(1.dp, ThemeColors.colors(theme).border, RoundedCornerShape(20.dp))
                    .clickable(onClick = dismissClick).padding(vertical = 19.dp)
            ) {
                SemiBoldText(Modifier.align(Alignment.Center), stringResource(2132017341), color = ThemeColors.colors(theme).primaryText, fontSize = 18.sp)
            }
            // A 50dp spacer closes the column, leaving room below the last button at the bottom of
            // the sheet.
            Spacer(Modifier.height(50.dp))
        }
    }
}
