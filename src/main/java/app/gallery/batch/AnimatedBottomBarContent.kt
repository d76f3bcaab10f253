/*
 * Draws a bottom overlay that fills its parent. The bottom 200dp is a strip whose gradient runs
 * from transparent into the theme's headerGradient1, and that strip holds one button. The button
 * is always enabled, and a click asks the view model to add photos. The composable keeps no state
 * of its own; the view model passed in at construction handles every click.
 */
package app.gallery.batch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.SimpleContinueButton
import com.mirator.aiart.R
import com.lanbetec.ui.batch_gallery.LorbeRioViewModel
import theme.themeColors

class AnimatedBottomBarContent(
    private val viewModel: LorbeRioViewModel,
) {

    @Composable
    operator fun invoke(containerLambda: AnimatedVisibilityScope) {
        // Fills the parent so the strip inside can be pinned to the bottom center.
        Box(modifier = Modifier.fillMaxSize()) {
            // Gradient strip at the bottom that holds the action button
            Box(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .height(height = 200.dp)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                MaterialTheme.themeColors().headerGradient1,
                            ),
                        ),
                    ),
            ) {
                // Padding comes before height, so the 48dp sets the button's own height. With the
                // 60dp bottom inset, the button takes 108dp of the 200dp strip and leaves 92dp of
                // gradient above it.
                SimpleContinueButton(
                    Modifier
                        .align(alignment = Alignment.BottomCenter)
                        .padding(
                            start = 15.dp,
                            end = 15.dp,
                            bottom = 60.dp,
                        ).height(height = 48.dp),
                    enabled = true,
                    text = stringResource(id = R.string.start_adding_photos),
                    onClick = {
                        viewModel.addPhotos()
                    },
                )
            }
        }
    }
}
