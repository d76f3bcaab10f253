/*
 * Renders the body of an enhance bottom sheet: a preview image, a two-part headline, a subtitle
 * and action buttons chosen by one flag. It holds no state of its own, and every user action
 * leaves through the callbacks the caller supplies. When isContinueVisible is true, a plain
 * continue button is shown. Otherwise a rewarded-action button and a remove-ads button appear.
 * Both primary buttons call onGenerateClick, so the caller decides what follows either path.
 */
package app.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.text.BoldText
import app.text.MediumText
import app.theme.customColors
import app.ui.buttons.RemoveAdsButtonVariate
import app.ui.buttons.RewardedActionButton
import app.ui.buttons.SimpleContinueButton

import com.mirator.aiart.R

/**
 * Because isContinueVisible defaults to false, a caller that omits it gets the rewarded button and
 * the remove-ads button.
 */
@Composable
fun BottomSheetEnhanceContent(
    isContinueVisible: Boolean = false,
    onGenerateClick: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    onClickClose: () -> Unit
) {

    BackHandler(enabled = false) {
        onClickClose()
    }

    Column(
        modifier = Modifier
            .padding(start = 28.dp, top = 13.dp, end = 28.dp, bottom = 28.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // FillWidth scales the drawable to the fixed 278dp width and keeps its aspect ratio. The
        // clip comes before the background, so the black fill is also cut to the 12dp rounded
        // corners.
        Image(
            painter = painterResource(R.drawable.enhance_feature_preview),
            contentDescription = "Enhance more sample image 1",
            modifier = Modifier
                .padding(top = 18.dp)
                .width(278.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(Color.Black),
            contentScale = ContentScale.FillWidth
        )


        // The headline is made of two BoldText calls, each with the same 22sp size and primary
        // color. The two strings stay separate resources, with a 6dp gap between them, and the row
        // is centered in the column.
        Row(
            modifier = Modifier.align(alignment = Alignment.CenterHorizontally).padding(top = 40.dp),

            horizontalArrangement = Arrangement.Start
        ) {
            BoldText(
                text = stringResource(R.string.get_more_credits_by_remove_ads),
                fontSize = 22.sp,
                color = MaterialTheme.customColors.textPrimary
            )
            BoldText(
                modifier = Modifier.padding(start = 6.dp),
                text = stringResource(R.string.free),
                fontSize = 22.sp,
                color = MaterialTheme.customColors.textPrimary
            )
        }

        MediumText(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.remove_watermark_and_ads_on_all_image_generations),
            textAlign = TextAlign.Center,
            color = MaterialTheme.customColors.textSecondary,
            fontSize = 16.sp,
            lineHeight = 22.sp,
        )

        // Both branches use the same 25dp top padding, full width, 60dp height and label. Flipping
        // the flag swaps only the button type, so the area above keeps its place.
        if (isContinueVisible) {
            SimpleContinueButton(
                modifier = Modifier
                    .padding(top = 25.dp)
                    .fillMaxWidth()
                    .height(60.dp).onGloballyPositioned { }
                ,
                enabled = true,
                text = stringResource(R.string.continuee),
            ) {
                onGenerateClick()
            }
        } else {
            RewardedActionButton(
                modifier = Modifier
                    .padding(top = 25.dp)
                    .fillMaxWidth()
                    .height(60.dp).onGloballyPositioned { }
                ,
                text = stringResource(R.string.continuee),
            ) {
                onGenerateClick()
            }
        }
        // This is a second check of the same flag, so the remove-ads button appears only beside
        // the rewarded button, 12dp below it.
        if (!isContinueVisible) {
            RemoveAdsButtonVariate(
                onClick = onRemoveAdsClick,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(60.dp)
            )
        }
    }
}
