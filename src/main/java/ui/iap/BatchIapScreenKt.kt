/*
 * Shows a scrolling promotional screen: a header, a looping circular animation, a two-by-two grid
 * of feature lines and a wide button that opens the premium purchase dialog. The only local state
 * is the openIap flag. The button sets it to true, and the dialog's onAction callback sets it back
 * to false. The dialog is drawn after the scrolling column, so it appears over the screen content.
 * On every composition the function also points the shared top bar's back action at navigateUp.
 */
package ui.iap

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.Image
import app.home.topbar.TopBarState
import app.text.BoldText
import app.text.MediumText
import app.text.SemiBoldText
import app.theme.appColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import premium.dialog.PremiumDialog
import com.mirator.aiart.R

/**
 * Takes the top-bar state shared with the host and the navigation callback. Returns nothing; all
 * output is UI plus the back-handler assignment.
 */
@Composable
fun BatchIapScreen(topBarState: TopBarState, navigateUp: () -> Unit) {

    // This runs during composition, so it is reassigned on every recomposition. The top bar
    // therefore always calls the navigateUp lambda from the latest composition while this screen
    // is shown.
    topBarState.onBackClick = { navigateUp() }
    // The delegated value stays null until the raw resource has loaded and parsed. LottieAnimation
    // draws nothing for a null composition, so the circle stays blank until loading finishes.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.batch_iap))
    /*Open iap*/
    var openIap by remember { mutableStateOf(false) }


    // Vertical scrolling lets the fixed-size parts (three 44dp gaps, the 276dp animation box and
    // the 62dp button) still be reached on short screens.
    Column(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.appColors.background)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        //Header
        Spacer(modifier = Modifier.height(44.dp))

        BoldText(
            text = stringResource(R.string.creativity_flow),
            textAlign = TextAlign.Center,
            color = MaterialTheme.appColors.onBackground,
            fontSize = 22.sp,
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(4.dp))

        SemiBoldText(
            text = stringResource(R.string.your_gen_ai_assistant_in_canva),
            textAlign = TextAlign.Center,
            color = MaterialTheme.appColors.textBox,
            fontSize = 16.sp,
            lineHeight = 21.6.sp,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp)
        )

        Spacer(modifier = Modifier.height(44.dp))

        // Modifier order sets the footprint. The 16dp padding is applied outside the 244dp square,
        // so the animation takes 244 + 2×16 = 276dp. The circular clip acts only on the inner
        // square, and IterateForever keeps the animation looping while the screen is composed.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.padding(16.dp).clip(CircleShape).size(244.dp)
                .aspectRatio(1f),
            iterations = LottieConstants.IterateForever
        )

        Spacer(modifier = Modifier.height(44.dp))

        //Show Some text
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 40.dp)

        ) {

            // Each cell in this row uses weight(1f), so the two cells split the width equally.
            // That width is the column's full width minus 2×40dp of horizontal padding.
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {

                //First Row First Column
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // A fixed 22dp tick with a 13dp gap before it keeps the labels in both columns
                    // lined up, whatever the length of the text.
                    Image(
                        painter = painterResource(R.drawable.ic_tick_grey),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                    )

                    Spacer(
                        modifier = Modifier.width(13.dp)
                    )

                    MediumText(
                        text = stringResource(R.string.ai_chat_creation_voice_to_art),
                        fontSize = 14.sp,
                        lineHeight = 19.sp,
                    )

                }

                //First Row Second Column
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_tick_grey),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                    )

                    Spacer(
                        modifier = Modifier.width(13.dp)
                    )

                    MediumText(
                        text = stringResource(R.string.hd_quality_resolution_faster_delivery),
                        fontSize = 14.sp,
                        lineHeight = 19.sp,
                    )
                }

            }

            // This 15dp gap separates the two grid rows. The second row repeats the same weighted
            // two-cell layout, so its columns line up under the first row's columns.
            Spacer(modifier = Modifier.height(15.dp))

            // Both children take weight(1f) and so fill all of the width, which leaves
            // SpaceBetween no free space to spread out.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                //Second Row First Column
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_tick_grey),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                    )

                    Spacer(
                        modifier = Modifier.width(13.dp)
                    )

                    MediumText(
                        text = stringResource(R.string.ad_free),
                        fontSize = 14.sp,
                        lineHeight = 19.sp,
                    )

                }

                //Second Row Second Column
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Image(
                        painter = painterResource(R.drawable.ic_tick_grey),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                    )

                    Spacer(
                        modifier = Modifier.width(13.dp)
                    )

                    MediumText(
                        text = stringResource(R.string.premium_features_and_more),
                        fontSize = 14.sp,
                        lineHeight = 19.sp,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(44.dp))

        // The width is fixed at 343dp and aspectRatio derives the height from it: 343 / 5.5322580
        // ≈ 62dp. The background is painted with its own rounded shape. clip comes before
        // clickable, so the press ripple is also held inside the 20dp corners. A tap only raises
        // openIap; the dialog itself appears through the check at the end of the function.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .width(343.dp)
                .aspectRatio(5.5322580f)
                .background(MaterialTheme.appColors.primary, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .clickable { openIap = true }
        ) {
            // The crown's 15×13.5dp size is not square. The tint uses the screen's background
            // colour so that the icon and the label stand out against the primary-coloured button.
            Image(
                painter = painterResource(R.drawable.ic_crown), contentDescription = null,
                modifier = Modifier.size(15.dp, 13.5f.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.background)

            )

            Spacer(modifier = Modifier.width(12.dp))

            BoldText(
                text = stringResource(R.string.start_creating_with),
                color = MaterialTheme.appColors.background,
                fontSize = 18.sp,
                lineHeight = 24.sp
            )

        }
    }

    // The dialog stays in composition only while openIap is true. Whatever PremiumDialog reports
    // through onAction, the flag is cleared and the dialog leaves composition on the next
    // recomposition. Tapping the button again reopens it.
    if (openIap) PremiumDialog(onAction = { openIap = false })

}
