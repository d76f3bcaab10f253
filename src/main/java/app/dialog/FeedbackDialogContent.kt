/*
 * Shows the body of a feedback dialog as a composable that callers run like a function. It dims
 * the hosting dialog window and draws a rounded surface with a close button and a title. Below the
 * title it shows one of two views: two feedback buttons when loading is false, or a radio list of
 * suggestions with a submit action when loading is true. The radio callback writes successive
 * copies into viewModel.uiState, and each copy is built from viewModel.currentUiState(). The
 * callers supply loading and state on each call, and every field of the class is a read-only val.
 */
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
import com.mirator.aiart.R
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.SemiBoldText
import theme.themeColors

class FeedbackDialogContent(
    private val logAnalytics: (String) -> Unit,
    private val viewModel: FeedbackDialogViewModel,
    private val dismissDialog: () -> Unit,
    private val loading: Boolean,
    private val state: DialogUiState,
    private val scope: CoroutineScope,
    private val onSubmitButtonClick: (String, String) -> Unit,
    private val changeBitmap: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The cast assumes this composable sits directly inside a Compose dialog, where the view's
        // parent provides the window. Placed anywhere else, the cast throws ClassCastException.
        val dialogWindow = (LocalView.current.parent as DialogWindowProvider).window
        // This runs on every recomposition. A dim of 0.80 darkens whatever is behind the dialog by
        // 80%.
        dialogWindow.setDimAmount(0.80f)

        // The box takes 85% of the available width. The clip comes before background so the
        // surface colour is cut to the 27dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth(.85f)
                .clip(RoundedCornerShape(27.dp))
                .background(MaterialTheme.themeColors.surface)
        ) {
            IconButton(
                onClick = remember(logAnalytics, viewModel, dismissDialog) {
                    ResultStateLambda(logAnalytics, viewModel, 12, dismissDialog)
                },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(5.dp)
            ) { CrossIconLambda() }

            Column(
                modifier = Modifier.padding(horizontal = 18.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                SemiBoldText(
                    text = stringResource(R.string.str_1808),
                    fontSize = 22.sp
                )

                // The loading flag selects the view: false shows the two feedback buttons, and
                // true shows the suggestion list with its submit action.
                if (!loading) {
                    FeedBackButtons(
                        state,
                        {
                            // TaskLambda kind 4 (its class holds unserved SDK code): launched, so
                            // the event below is logged without waiting for the feedback coroutine.
                            scope.launch { feedbackSelectionCoroutine(onSubmitButtonClick, viewModel, dismissDialog) }
                            logAnalytics("Feedback_Hands_Up")
                        },
                        ResultStateLambda(scope, logAnalytics, 13, viewModel)
                    )
                } else {
                    SuggestionRadioButton(
                        uiState = state,
                        selectedItem = remember(viewModel) {
                            // MultiLambda kind 13 (its class holds unserved SDK code): only the
                            // chosen option is marked; "Other" (id 3) needs typed text first.
                            { selectedItem: RadioButtonModel ->
                                viewModel.currentUiState().buttonsList.map { item -> item.isSelected = item == selectedItem }
                                val state = viewModel.uiState
                                // The selection is written first. The visibility and enablement
                                // writes that follow each start again from currentUiState().
                                state.value = viewModel.currentUiState().copy(selectedItem = selectedItem)
                                if (selectedItem.id == 3) {
                                    state.value = viewModel.currentUiState().copy(showFeedBackTextField = true)
                                    // For example, choosing id 3 gives three writes: selectedItem,
                                    // then showFeedBackTextField true, then isButtonEnable false.
                                    state.value = viewModel.currentUiState().copy(isButtonEnable = false)
                                } else {
                                    // Any id other than 3 hides the text field and enables submit
                                    // at once.
                                    state.value = viewModel.currentUiState().copy(showFeedBackTextField = false)
                                    state.value = viewModel.currentUiState().copy(isButtonEnable = true)
                                }
                            }
                        },
                        onSubmitButtonClick = FeedbackSubmitAction(
                            uiState = state,
                            onFeedback = onSubmitButtonClick,
                            onResultSelected = logAnalytics,
                            onInappropriate = changeBitmap,
                            viewModel = viewModel,
                            onDismiss = dismissDialog
                        )
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
