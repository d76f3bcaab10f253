package app.speech.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.appColors
import com.mirator.aiart.R

/**
 * Renders the microphone icon centered inside the recording Card.
 *
 * - The icon is 30 dp while recording and 60 dp otherwise; a padded pause
 *   icon replaces the mic when recording and paused.
 * - The tint is the disabled color when disabled, otherwise the primary
 *   color while recording, the secondary color when paused and the primary
 *   color in all other cases.
 */
@Composable
internal fun ColumnScope.MicIconCardContent(
    isRecording: Boolean,
    isPaused: Boolean,
    isDisabled: Boolean,
) {
    // The Box centers the icon at both the 30 dp and 60 dp sizes.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        val iconTint: Color =
            when {
                // Disabled overrides every other tint.
                isDisabled -> MaterialTheme.appColors().disabledIcon
                isRecording -> MaterialTheme.appColors().primaryIcon
                // isPaused changes the tint only when not recording. A paused recording shows the
                // pause icon in the primary tint.
                isPaused -> MaterialTheme.appColors().secondaryIcon
                else -> MaterialTheme.appColors().primaryIcon
            }
        Image(
            painter =
                painterResource(
                    if (isRecording && isPaused) {
                        // The pause icon appears only when both flags are set. Inside the 30 dp
                        // box, 6 dp padding leaves 18 dp for the drawable.
                        R.drawable.pause
                    } else {
                        R.drawable.mic
                    },
                ),
            contentDescription = null,
            modifier =
                Modifier
                    .size(if (isRecording) 30.dp else 60.dp)
                    .padding(
                        if (isRecording && isPaused) 6.dp else 0.dp,
                    ),
            colorFilter = ColorFilter.tint(iconTint),
        )
    }
}
