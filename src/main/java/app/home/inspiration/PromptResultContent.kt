/*
 * Draws the result area of the prompt generator: a title above a fixed-height bordered box that
 * shows either the finished prompt or a thin vertical bar. The choice is made on every
 * recomposition from the two MutableState fields, so the caller changes what is shown by writing
 * progress and showLoading rather than by building a new instance.
 */
package app.home.inspiration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.pribevex.PromptGeneratorUiModel
import app.text.RegularText
import app.text.SemiBoldText
import app.theme.appColors

class PromptResultContent(
    private val title: String,
    private val progress: MutableState<Float>,
    private val result: PromptGeneratorUiModel,
    private val showLoading: MutableState<Boolean>
) {

    // Content of the AnimatedVisibility block; the scope itself is not used.
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            SemiBoldText(
                text = title,
                fontSize = 20.sp,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The box is fixed at 92 dp tall; the first padding insets the border from the screen
            // edges, and the second, applied after border and background, insets the content from
            // the border.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(92.dp)
                    .padding(horizontal = 24.dp)
                    .border(2.dp, MaterialTheme.appColors.border, RoundedCornerShape(16.dp))
                    .background(MaterialTheme.appColors.surface, RoundedCornerShape(20.dp))
                    .padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 16.dp)
            ) {
                // This is exact float equality: the prompt appears only when progress is exactly
                // 1f, so a value such as 0.999f still takes the else branch.
                if (progress.value == 1f) {
                    // verticalScroll lets a prompt taller than the fixed 92 dp box be scrolled
                    // inside it instead of being cut off.
                    RegularText(
                        text = result.promptData,
                        modifier = Modifier
                            .verticalScroll(rememberScrollState()),
                        fontSize = 14.sp,
                        lineHeight = 16.sp,
                        color = MaterialTheme.appColors.onSurface
                    )
                } else {
                    // Cursor-like bar shown while the prompt is not complete
                    if (showLoading.value)
                        // When showLoading is false and progress is not 1f, the box stays empty;
                        // the 15 dp by 2 dp bar uses onSurface, the same color as the finished
                        // text.
                        Box(
                            modifier = Modifier
                                .height(15.dp)
                                .width(2.dp)
                                .background(MaterialTheme.appColors.onSurface),
                        )
                }
            }

        }
    }
}
