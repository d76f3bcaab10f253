/*
 * Draws a thumbs-down and a thumbs-up button side by side in a ConstraintLayout; each swaps to its
 * enabled icon when its flag is set and calls its own callback on click. The caller's modifier
 * sizes and places the pair.
 */
package app.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.mirator.aiart.R
import app.theme.themeColors

@Composable
fun FeedbackButtons(
    modifier: Modifier,
    upEnabled: Boolean,
    downEnabled: Boolean,
    onThumbsUp: () -> Unit,
    onThumbsDown: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
    ) {
        // The flags only choose the icon; a button whose flag is false still receives clicks.
        val icUpImage = if (upEnabled) R.drawable.ic_thumbs_up_enabled else R.drawable.ic_thumbs_up
        val icDownImage = if (downEnabled) R.drawable.ic_thumbs_down_enabled else R.drawable.ic_thumbs_down

        // Both refs are created before either Box, since each Box links to the other's ref.
        val (downRef, upRef) = createRefs()

        // Modifier order matters: height 48dp comes first, then 16dp padding, so the background
        // and click area cover only the inner region, 16dp high.
        Box(
            modifier = Modifier
                .height(48.dp)
                .padding(16.dp)
                .background(MaterialTheme.themeColors.background, RoundedCornerShape(16.dp))
                .clickable { onThumbsDown() }
                .constrainAs(downRef) {
                    // Down's end meets up's start, and up's start meets down's end, so the two sit
                    // edge to edge with down first.
                    end.linkTo(upRef.start)
                }
        ) {
            Image(
                painter = painterResource(icDownImage),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center)
            )
        }
        Box(
            modifier = Modifier
                .height(48.dp)
                .padding(16.dp)
                .background(MaterialTheme.themeColors.background, RoundedCornerShape(16.dp))
                .clickable { onThumbsUp() }
                .constrainAs(upRef) {
                    start.linkTo(downRef.end)
                }
        ) {
            Image(
                painter = painterResource(icUpImage),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
