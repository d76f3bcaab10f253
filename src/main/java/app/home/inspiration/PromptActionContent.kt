/*
 * Draws the action row shown under a generated prompt: a rounded copy tile at the start and a wide
 * use button filling the rest of the row. Both actions read the prompt from result.promptData and
 * report a CustomEvent through onSuccess. The copy tile only writes to the system clipboard and
 * leaves the panel open. The use button zeroes textState, passes the prompt to onTextChanged, logs
 * the event and then calls onDismiss, in that order.
 */
package app.home.inspiration

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mirator.aiart.R
import android.content.ClipData
import android.content.ClipboardManager
import app.analytics2.CustomEvent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.text.SemiBoldText
import app.theme.ThemeColors
import app.theme.appColors
import app.pribevex.PromptGeneratorUiModel

/**
 * Keeps its state and callbacks as constructor fields so an instance can be passed to
 * AnimatedVisibility as its content through the invoke operator; context is read only by the copy
 * tile to reach the clipboard service.
 */
class PromptActionContent(
    private val textState: MutableState<Float>,
    private val onTextChanged: (String) -> Unit,
    private val result: PromptGeneratorUiModel,
    private val onSuccess: (CustomEvent) -> Unit,
    private val onDismiss: () -> Unit,
    private val context: Context
) {

    // Content of the AnimatedVisibility block; the scope itself is not used.
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column {
            Spacer(modifier = Modifier.height(12.dp))
            // The button's fillMaxWidth takes whatever width is left after the 48 dp tile and the
            // 10 dp spacer, so the tile sits at the start and the button runs to the end padding.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
            ) {
                // clip comes before background and clickable, so both the fill and the touch
                // ripple stay inside the 16 dp rounded corners.
                Box(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(MaterialTheme.appColors.iconBackground)
                        .clickable {
                            // Copies the prompt to the clipboard and logs the copy.
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            // The label "prompt" is only the clip's description; the copied text
                            // is the full promptData string, and setPrimaryClip replaces whatever
                            // the clipboard held before.
                            clipboard.setPrimaryClip(ClipData.newPlainText("prompt", result.promptData))
                            // Unlike the use action, copying never calls onDismiss, so the panel
                            // stays visible after the event is logged.
                            onSuccess(CustomEvent("Prompt_generator_Copy_button", null))
                        }) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_copy),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center),
                        tint = MaterialTheme.appColors.primary
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                // Keyed on every argument the use action reads, so the same onClick instance
                // survives recomposition and is rebuilt only when one of them changes.
                val lambdaOnClick = remember(
                    textState,
                    onTextChanged,
                    result,
                    onSuccess,
                    onDismiss
                ) {
                    {
                        // The use action (TaskLambda kind 3): reset the progress, hand on the
                        // prompt, log the use, then close.
                        textState.value = 0.0f
                        // textState is reset before this call, so anything that reads it while
                        // onTextChanged runs already sees 0.
                        onTextChanged(result.promptData)
                        onSuccess(CustomEvent("Prompt_generator_Use_button", null))
                        // onDismiss runs last, so the prompt hand-off and the logged event both
                        // happen while the panel is still shown.
                        onDismiss()
                    }
                }
                Button(
                    onClick = lambdaOnClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.appColors.primary),
                    content = {
                        // ComposableLambda2 kind 16's label.
                        SemiBoldText(text = stringResource(R.string.prompt_generator_copy_label), color = ThemeColors.colors(MaterialTheme).onPromptButton, fontSize = 16.sp)
                    }
                )
            }
        }
    }
}
