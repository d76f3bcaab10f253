package app.dialog

import app.actions.ResultStateLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import app.errorreport.TaskLambda
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import kotlinx.coroutines.CoroutineScope
import app.lambdas.MultiLambda
import app.text.CustomTexts
import theme.themeColors

class FeedbackDialogContent(
    private val onDismiss: (Boolean) -> Unit,
    private val viewModel: FeedbackDialogViewModel,
    private val onSubmit: () -> Unit,
    private val loading: Boolean,
    private val state: DialogUiState,
    private val scope: CoroutineScope,
    private val content: @Composable () -> Unit,
    private val onRetry: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The cast assumes this content is hosted inside a dialog window and throws
        // ClassCastException anywhere else.
        val dialogWindow = (LocalView.current.parent as DialogWindowProvider).window
        // This runs on every recomposition and re-applies the same 80% dim to the dialog window.
        dialogWindow.setDimAmount(0.80f)

        Box(
            modifier = Modifier
                .fillMaxWidth(.85f)
                .clip(RoundedCornerShape(27.dp))
                .background(MaterialTheme.themeColors.surface)
        ) {
            // The button is aligned to TopEnd inside the Box, so it overlays the column's top
            // corner rather than taking up space in it.
            IconButton(
                onClick = remember(onDismiss, viewModel, onSubmit) {
                    ResultStateLambda(onDismiss, viewModel, 12, onSubmit)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
            ) {}

            Column(
                modifier = Modifier.padding(horizontal = 18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                CustomTexts.SemiBoldText(
                    text = stringResource(R.string.str_1808),
                    fontSize = 22.sp
                )

                if (!loading) {
                    FeedbackButtons(
                        state,
                        MultiLambda(scope, onDismiss, content, viewModel, onSubmit, 4),
                        ResultStateLambda(scope, onDismiss, 13, viewModel)
                    )
                } else {
                    SuggestionRadioButtons(
                        state = state,
                        onOptionSelected = remember(viewModel) { TaskLambda(viewModel, 13) },
                        onSubmitActionButton = FeedbackSubmitAction(
                            state = state,
                            content = content,
                            dismiss = onDismiss,
                            retry = onRetry,
                            viewModel = viewModel,
                            submit = onSubmit
                        )
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
