/*
 * Builds a bottom sheet that asks the user to confirm discarding unclip changes.
 * UnClipImageDiscardBottomSheet composes BottomSheetCustom only while show is true, and fills it
 * with a padded heading from TitleBottomSheet and one discard row from
 * UnclipDicardBottomSheetButton. DiscardInformationSection is a separate info notice with its own
 * trailing gap. Colors come from ThemeColors.of(MaterialTheme) and AppColors.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.text.SemiBoldText
import app.theme.AppColors
import app.theme.ThemeColors

import com.mirator.aiart.R

@Composable
fun UnClipImageDiscardBottomSheet(
    show: Boolean,
    onAction: () -> Unit = {},
    onDismiss: () -> Unit,
) {
    // When show is false nothing is composed, so any remembered state inside the sheet is dropped
    // until show turns true again.
    if (show) {
        // The two parameters BottomSheetCustom passes to the content lambda are not used.
        BottomSheetCustom(onDismiss = onDismiss) { _, _ ->
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
            ) {
                TitleBottomSheet(
                    modifier = Modifier.padding(16.dp),
                    title = stringResource(R.string.lbl_discard_changes_confirmation),
                    description = stringResource(R.string.msg_discard_unclip_changes_description),
                )

                // The discard row calls only onAction and neither onDismiss nor show, so the
                // caller must close the sheet after a discard.
                Spacer(modifier = Modifier.height(12.dp))
                // Discard
                UnclipDicardBottomSheetButton(
                    text = stringResource(R.string.action_discard),
                    icon = R.drawable.ic_outline_delete_24,
                    iconSize = 24.dp,
                    onClick = onAction
                )

            }
        }
    }
}

@Composable
fun UnclipDicardBottomSheetButton(
    text: String,
    icon: Int,
    iconSize: Dp,
    onClick: () -> Unit,
) {
    // Modifier order matters here. Clip comes before background, so the fill gets 16 dp rounded
    // corners. Clickable comes after padding, so only the area inside the 16 dp inset responds to
    // taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = ThemeColors.of(MaterialTheme).backgroundSecondary
            )
            .padding(16.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SemiBoldText(
            text = text, fontSize = 16.sp, lineHeight = 24.sp
        )

        // The icon is decorative, with a null contentDescription, and its size comes from the
        // caller: 24 dp in the discard sheet.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = ThemeColors.of(MaterialTheme).contentSecondary
        )
    }
}

@Composable
fun DiscardInformationSection() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A 32 dp circle with an 18 dp icon centered in it leaves 7 dp of background on each side.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape)
                .background(AppColors.infoIconBackground)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .align(Alignment.Center),
                tint = AppColors.infoIconTint,
            )
        }

        // The 4 dp top padding lowers the text below the top of the 32 dp badge, and the heading
        // and message sit 4 dp apart.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            SemiBoldText(
                text = stringResource(R.string.lbl_fk_check),
                fontSize = 16.sp,
                lineHeight = 24.sp
            )

            SemiBoldText(
                text = stringResource(R.string.msg_unsaved_info),
                fontSize = 14.sp,
                lineHeight = 20.sp,
                color = ThemeColors.of(MaterialTheme).contentSecondary
            )
        }
    }

    // This Spacer is a sibling emitted after the Row, so its 12 dp becomes a vertical gap only
    // when the caller stacks items in a column.
    Spacer(modifier = Modifier.height(12.dp))
}

/**
 * A bottom sheet's heading: the title and, below it, its description.
 */
@Composable
private fun TitleBottomSheet(modifier: Modifier, title: String, description: String) {
    // The caller's modifier supplies all outer padding, and the 18 sp title sits 4 dp above the
    // description.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        SemiBoldText(text = title, fontSize = 18.sp)
        SemiBoldText(text = description, fontSize = 14.sp, color = ThemeColors.of(MaterialTheme).contentSecondary)
    }
}
