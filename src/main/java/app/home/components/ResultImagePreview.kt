/*
 * Shows a generated image in a rounded box with overlay controls: a feedback button, a
 * before/after toggle and a customize button. Each control appears only when its data allows it.
 * The aspect-ratio string decides whether the image fills the box's height or its width. The
 * before/after toggle swaps the displayed model between the supplied bitmap and the image's
 * temporary URI. When showFeedback becomes true, a "Feedback Submitted!" chip fades out through
 * DelayedFadeOut, which is handed the opacity Animatable and changeToastState.
 */
package app.home.components

import android.graphics.Bitmap
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.modifiers.roundedCorners
import app.home.topbar.TopBarState
import app.model.GeneratedImage
import app.text.SemiBoldText
import app.theme.AppColors
import app.theme.ThemeColors
import app.ui.actions.ImageLoader
import app.ui.buttons.CustomizeButton
import app.ui.buttons.ToggleBeforeAfterButton
import com.mirator.aiart.R
import kotlinx.coroutines.launch

@Composable
fun ResultImagePreview(
    generatedImage: GeneratedImage?,
    bitmap: Bitmap? = null,
    onCustomizeClick: () -> Unit,
    onImageClick: () -> Unit,
    onFeedBackClick: () -> Unit,
    changeToastState: () -> Unit,
    showFeedback: Boolean = false,
    topBarState: TopBarState,
    aspectRatio: String,
) {
    // This holds the before/after choice across recompositions. It is written only by the toggle
    // button's callback and read when the image model is chosen.
    var showBeforeImage = remember { mutableStateOf(false) }
    val feedbackOpacity = remember { Animatable(1f) }
    val currentAspectRatio = LocalConfiguration.current
    val screenHeight = currentAspectRatio.screenHeightDp.dp
    val screenWidth = currentAspectRatio.screenWidthDp.dp
    // The ratio is expected as "width:height", for example "9:16" gives 9 and 16. split and toInt
    // throw if there is no colon or if either side is not an integer.
    val leftAspectRatio=aspectRatio.split(":")[0].toInt()
    val rightAspectRatio=aspectRatio.split(":")[1].toInt()
    val coroutineScope = rememberCoroutineScope()
    
    // The effect restarts whenever showFeedback changes. The fade is launched in the
    // composition-bound scope, so a later change of showFeedback does not cancel it. Only leaving
    // the composition does.
    LaunchedEffect(showFeedback) {
        if (showFeedback) {
            coroutineScope.launch {
                DelayedFadeOut(feedbackOpacity, changeToastState)
            }
        } else {
            // Resetting the opacity to fully opaque means the next time the chip is shown it
            // starts visible rather than at the faded value.
            feedbackOpacity.snapTo(1f)
        }
    }
    
    // The height follows the screen width, not the height. For example, a 360dp-wide screen gives
    // a 312dp-tall box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = screenWidth.minus(48.dp))
            .roundedCorners(radius = 12f)
            .background(ThemeColors.customColors(MaterialTheme).background)
    ) {
        // Main image container - centered and sized to fit content
        Box(
            modifier = Modifier.align(Alignment.Center).background(ThemeColors.customColors(MaterialTheme).background)
                .clickable(onClick = onImageClick)
        ) {
            // With no generated image, the centre box stays empty and only its background and
            // click handler remain.
            generatedImage?.let { image ->
                ImageLoader.load(
                    model = if(showBeforeImage.value) bitmap else image.tempImageUri,
                    contentDescription = "Generated Image Preview",
                    modifier = if(leftAspectRatio<rightAspectRatio)Modifier.fillMaxHeight() else Modifier.fillMaxWidth(),
                    contentScale = if(leftAspectRatio<rightAspectRatio) ContentScale.FillHeight else ContentScale.FillWidth
                )
                // The chip's alpha is read from the Animatable on each recomposition, so it
                // follows the fade frame by frame.
                if(showFeedback){
                    Row(
                        modifier = Modifier.padding(top = 12.dp)
                            .alpha(alpha = feedbackOpacity.value)
                            .roundedCorners(20f)
                            .background(ThemeColors.customColors(MaterialTheme).chipBackground)
                            .padding(top = 8.dp, bottom = 8.dp, start = 19.dp, end = 16.dp)
                            .align(Alignment.TopCenter),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            modifier = Modifier.width(12.dp).height(9.dp),
                            painter = painterResource(R.drawable.ic_tick),
                            contentDescription = "",
                            tint = AppColors.tickTint
                        )
                        SemiBoldText(
                            modifier = Modifier.padding(start = 11.dp),
                            text = "Feedback Submitted!",
                            color = AppColors.feedbackTextColor,
                            fontSize = 16.sp
                        )
                    }
                }
            }
        }
        
        // Feedback Button (Top-End)
        if(generatedImage!=null && !generatedImage.feedbackSubmitted){
            // The button is hidden once the image records that feedback was submitted, so feedback
            // can be sent only once per image.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd).padding(8.dp)
                    .roundedCorners(radius = 100f)
                    .background(color = AppColors.feedbackButtonBackground)
                    .clickable(onClick = onFeedBackClick)
                    .padding(horizontal = 18.25f.dp, vertical = 10.36f.dp),
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_feedback),
                    contentDescription = "",
                    tint = AppColors.feedbackIconTint,
                    modifier = Modifier.size(14.dp)
                )
            }
        }
        
        // Toggle Button
        if (bitmap!=null) {
            // The toggle appears only when a before image exists, and the Boolean it reports
            // becomes the before/after state directly.
            ToggleBeforeAfterButton(
                modifier = Modifier.padding(end = 10.dp, bottom = 10.dp).align(Alignment.BottomEnd),
                onClick = {
                    showBeforeImage.value = it
                }
            )
        }
        
        // Customize Button (Bottom-Start) - Only show if image is available and not inappropriate
        generatedImage?.let { image ->
            if(!image.inappropriateImage){
                // The dot is shown when the image has been face-fixed or enhanced.
                CustomizeButton(
                    modifier = Modifier.padding(start = 16.dp,bottom = 16.dp).align(Alignment.BottomStart),
                    onClick = { onCustomizeClick() }, showDot = image.isFaceFixed || image.isEnhanced)
            }

        }
    }
}
