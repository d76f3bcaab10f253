/*
 * Builds the splash screen in Compose. A looping logo animation and the app name stay centred,
 * while a bottom area shows one of three states chosen from the caller's flags: an error with a
 * retry button, a required update with an update button, or NegativeDrataNiaList.Content fed with
 * loadState. The composable keeps no state of its own beyond the remembered animation composition.
 * The caller owns the flags and hears back only through the two callbacks, so the screen changes
 * only when the caller passes new values.
 */
package app.splash2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import com.mirator.aiart.R

import app.ui.buttons.SimpleOutlinedButton
import app.ui.buttons.TryAgainButton
import app.text.BoldText
import app.text.MediumText
import app.text.SemiBoldText
import app.theme.colors

/**
 * Stateless splash layout. loadState is not read here; it is passed unchanged to
 * NegativeDrataNiaList.Content, so its meaning is set there.
 */
@Composable
fun SplashContent(
    loadState: Int,
    isError: Boolean,
    isUpdateRequired: Boolean,
    onTryAgainClick: () -> Unit,
    onUpdateClick: () -> Unit
) {
    // The composition is loaded from a raw resource and remembered across recompositions. The
    // delegated value stays null until loading finishes, while the fixed 140 dp size below keeps
    // the logo's space reserved in the meantime.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.logo_anim))
    
    // Navigation bar insets are applied on the outer box, so every bottom-aligned section sits
    // above the system navigation bar rather than under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors().background)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {
        // The 60 dp bottom padding lifts the logo block a little above the true centre of the box.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = 60.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Playback stops while isError is true and loops forever again once the caller clears
            // the error.
            LottieAnimation(
                composition = composition,
                modifier = Modifier.width(140.dp).height(140.dp),
                isPlaying = !isError,
                iterations = LottieConstants.IterateForever
            )
            Spacer(modifier = Modifier.height(13.dp))
            BoldText(
                text = stringResource(R.string.app_name),
                color = MaterialTheme.colors().primaryText,
                fontSize = 32.sp
            )
        }
        
        // The error is checked first, so when isError and isUpdateRequired are both true only the
        // retry section appears. The update prompt shows only when there is no error.
        if (isError) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.alert_icon),
                    contentDescription = "Error",
                    modifier = Modifier.size(15.dp),
                    tint = MaterialTheme.colors().error
                )
                MediumText(
                    modifier = Modifier.padding(top = 6.dp),
                    text = stringResource(id = R.string.unknown_error),
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colors().error,
                    fontSize = 14.sp,
                    lineHeight = 16.9.sp
                )
                // The button only reports the click. Clearing the error is up to the caller, which
                // must pass isError as false before the retry section goes away.
                TryAgainButton(
                    onClick = { onTryAgainClick() },
                    modifier = Modifier
                        .padding(start = 30.dp, top = 24.dp, end = 30.dp, bottom = 44.dp)
                        .fillMaxWidth()
                        .height(54.dp)
                )
            }
        } else if (isUpdateRequired) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Unlike the error icon above, this icon is drawn as an Image with no tint, so it
                // keeps the drawable's own colours.
                Image(
                    painter = painterResource(id = R.drawable.alert_icon),
                    contentDescription = "Error",
                    modifier = Modifier.size(15.dp)
                )
                SemiBoldText(
                    modifier = Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.app_update_title),
                    fontSize = 14.sp
                )
                MediumText(
                    modifier = Modifier.padding(start = 30.dp, top = 8.dp, end = 30.dp),
                    text = stringResource(R.string.app_update_desc),
                    textAlign = TextAlign.Center,
                    color = MaterialTheme.colors().error,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
                // The button only forwards the click to onUpdateClick. This prompt stays on screen
                // for as long as the caller keeps isUpdateRequired true and isError false.
                SimpleOutlinedButton(
                    modifier = Modifier
                        .padding(start = 30.dp, top = 24.dp, end = 30.dp, bottom = 40.dp)
                        .fillMaxWidth()
                        .height(54.dp),
                    onClick = { onUpdateClick() },
                    text = stringResource(R.string.update_app)
                )
            }
        } else {
            // This is the default bottom section, used when neither flag is set. It fills the
            // width, is padded 36 dp on every side, and receives loadState unchanged.
            NegativeDrataNiaList.Content(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(36.dp),
                loadState = loadState
            )
        }
    }
}
