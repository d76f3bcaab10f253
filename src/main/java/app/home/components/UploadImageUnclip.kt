/*
 * Draws an input-image picker: a labelled header with an optional toggle, a rounded card, and a
 * warning row below the card when the picker is disabled. The card asks the user to add an image,
 * or shows a thumbnail of the given bitmap next to a forward arrow. The caller owns all state. The
 * bitmap chooses the card's content and whether a small round remove button overlaps the
 * thumbnail's top edge. The enabled flag dims the card's colors to 38% alpha and decides whether
 * card taps reach onClick. The toggle and remove taps only forward to their callbacks.
 */
package app.home.components

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.text.MediumText
import app.text.SemiBoldText
import app.theme.ThemeColors
import app.ui.actions.ImageLoader
import com.mirator.aiart.R

@Composable
fun UploadImageUnclip(
    modifier: Modifier = Modifier,
    bitmap: Bitmap? = null,
    enabled: Boolean = false,
    showToggle: Boolean = false,
    checked: Boolean = false,
    onToggle: () -> Unit = {},
    onRemoveImage: () -> Unit,
    onClick: () -> Unit,
) {
    // The theme palette is read once here and reused below for background, text, icon and warning
    // colors.
    val colors = ThemeColors.colors(MaterialTheme)

    Column(verticalArrangement = Arrangement.Top) {

        // ── Top row: label + optional toggle ─────────────────────
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller's modifier goes on this label, with 8dp of start padding added, and not
            // on the outer Column.
            SemiBoldText(
                modifier = modifier.padding(start = 8.dp),
                text = stringResource(R.string.studio_ui_1_50048452_studio_uiinput_image),
                fontSize = 16.sp
            )
            if (showToggle) {
                // The toggle is only drawn when showToggle is set, so checked and onToggle have no
                // effect otherwise.
                ToggleCircleButton(checked) { onToggle() }
            }
        }

        // The box is 66dp tall, but the card is only 56dp (48dp image plus 8dp) and sits at the
        // bottom. That leaves a 10dp strip at the top for the remove button to overlap.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(66.dp)) {
            val imageSize = 48.dp
            val dismissSize = 18.dp

            // The remove button only exists while a bitmap is shown. It is a 22dp circle offset to
            // x = 48 − 4 = 44dp and y = 18 − 16 = 2dp. So it spans y 2–24dp and overlaps the
            // card's top edge at 10dp, near the thumbnail's right edge.
            if (bitmap != null) {
                // dismiss button
                Box(
                    modifier = Modifier
                        .offset(
                            x = (imageSize - 4.dp),
                            y = (dismissSize - 16.dp)
                        )
                        .size(dismissSize + 4.dp)
                        .clip(CircleShape)
                        .background(colors.closeBackground)
                        .zIndex(2f)
                        .clickable { onRemoveImage() }
                ) {

                    // A fixed 18dp icon is centred in the 22dp circle, leaving 2dp of background
                    // showing on each side.
                    Icon(
                        painter = painterResource(id = R.drawable.close_dialog),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(18.dp),
                        tint = colors.closeIconTint
                    )
                }

            }

            // The row takes taps even when disabled, but onClick only runs when enabled is true.
            // The alpha passed to copy is 1 when enabled and 0.38 otherwise. The same rule is
            // repeated for every tinted element in the card.
            Row(
                modifier = Modifier
                    .height(imageSize + 8.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        color = colors.cardBackground.copy(if (enabled) 1f else 0.38f)
                    )
                    .clickable { if (enabled) onClick() }
                    .padding(end = 16.dp)
                    .align(Alignment.BottomStart),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Empty state: the prompt text is pushed to the left and the add icon to the right
                // by SpaceBetween.
                if (bitmap == null) {
                    SemiBoldText(
                        modifier = Modifier.padding(start = 16.dp),
                        text = stringResource(R.string.studio_ui_1_50057741_studio_uiadd_image),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        color = colors.textPrimary.copy(if (enabled) 1f else 0.38f)
                    )
                    Image(
                        painter = painterResource(id = R.drawable.ic_unclip_add),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(
                            colors.textSecondary.copy(if (enabled) 1f else 0.38f)
                        ),
                        modifier = Modifier.size(18.dp)
                    )
                } else {
                    // The thumbnail is 55dp by 48dp with 4dp start padding. FillWidth scales the
                    // bitmap to the 55dp width, and the 16dp corner clip trims any overflow.
                    Box {
                        ImageLoader.BitmapImage(
                            inputImage = bitmap,
                            contentDescription = "Selected Mode Image",
                            modifier = Modifier
                                .padding(start = 4.dp)
                                .height(imageSize)
                                .width(55.dp)
                                .clip(
                                    RoundedCornerShape(16.dp)
                                )
                                .align(Alignment.CenterStart),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    // This label and arrow stay together on the right side of the card, opposite
                    // the thumbnail.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        SemiBoldText(
                            modifier = Modifier.padding(end = 7.dp),
                            text = stringResource(R.string.studio_ui_1_50146407_studio_uithis_image),
                            fontSize = 14.sp,
                            lineHeight = 20.sp,
                            color = colors.textSecondary.copy(if (enabled) 1f else 0.38f)
                        )
                        Image(
                            painter = painterResource(id = R.drawable.ic_unclip_arrow_fwd),
                            contentDescription = "",
                            colorFilter = ColorFilter.tint(colors.iconTint.copy(if (enabled) 1f else 0.38f)),
                            modifier = Modifier.size(24.dp)
                        )
                    }
                }
            }
        }
        // While disabled, a warning icon and its message appear under the card, 12dp apart and 8dp
        // below it. Nothing is shown here while enabled.
        if (!enabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                // The icon is tinted with the palette's warning color, and the text below keeps
                // full textPrimary color rather than the dimmed alpha.
                Image(
                    painter = painterResource(id = R.drawable.ic_warning),
                    contentDescription = "NSFW Warning",
                    colorFilter = ColorFilter.tint(colors.warning),
                    modifier = Modifier.size(18.dp)
                )
                MediumText(
                    text = stringResource(R.string.studio_ui_nsfw_error),
                    fontSize = 14.sp,
                    color = colors.textPrimary,
                    lineHeight = 20.sp
                )
            }
        }
    }
}
