/*
 * Builds the content of a bottom sheet that offers a rewarded action, with a title, a centred
 * message and one or two full-width buttons. It holds no state of its own: the generate,
 * remove-ads and close callbacks all go back to the caller. The system back press is routed to the
 * same close callback.
 */
package app.bottomsheet

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.mirator.aiart.R
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.MediumText
import app.text.SemiBoldText
import app.theme.appColors
import app.ui.buttons.RemoveAdsButtonVariate
import app.ui.buttons.RewardedActionButton

/**
 * The three text parameters default to string resources read during composition, so a caller
 * passes only the strings it wants to change.
 */
@Composable
fun BottomSheetMoreContent(
    isPremium: Boolean = false,
    generateText: String = stringResource(R.string.generate_qr_code),
    title: String = stringResource(R.string.rewarded_one_second_title),
    message: String = stringResource(R.string.rewarded_one_second_description),
    onGenerateClick: () -> Unit,
    onRemoveAdsClick: () -> Unit,
    onClickClose: () -> Unit
) {


    // While this content is in composition, the back press calls onClickClose instead of the
    // default back handling.
    BackHandler {
        onClickClose()
    }

    // Padding comes before fillMaxWidth, so the column spans the full width and its children sit
    // inset 28dp on each side.
    Column(
        modifier = Modifier
            .padding(start = 28.dp, end = 28.dp, top = 13.dp, bottom = 28.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Row (modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(top = 18.dp)
        ) {
            SemiBoldText(text = title, color = MaterialTheme.appColors().titleText, fontSize = 22.sp)
        }

        MediumText(modifier = Modifier
            .padding(top = 8.dp),
            text = message, textAlign = TextAlign.Center, color = MaterialTheme.appColors().secondaryText, fontSize = 14.sp,
            lineHeight = 22.sp)

        ///Generate QR button
        RewardedActionButton(modifier = Modifier
            .padding(top = 25.dp)
            .fillMaxWidth()
            .height(62.dp)
            .onGloballyPositioned { },
            text = generateText,
            onClick = {
                onGenerateClick()
            })
        // For premium users (isPremium true) only the generate button is shown. Otherwise a second
        // 62dp button sits 12dp below it.
        if (!isPremium) {
            ///RemoveAds button
            RemoveAdsButtonVariate(
                onClick = {
                    onRemoveAdsClick()
                },
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .height(62.dp)
            )
        }
    }

}
