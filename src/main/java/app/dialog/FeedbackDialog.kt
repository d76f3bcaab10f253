package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.valrebex.home.dialog.feedback.FeedbackDialogViewModel

/** The result's feedback dialog (it stood in com.bumptech.glide.d_2 as a, whose other members are not in the build). */
@Composable
fun FeedbackDialog(
    viewModel: FeedbackDialogViewModel = hiltViewModel(),
    dismissDialog: () -> Unit,
    changeBitmap: () -> Unit,
    onSubmitButtonClick: (Any?, Any?) -> Unit,
    logAnalytics: (Any?) -> Unit,
) {
    val state = viewModel.uiState.value
    val isLoading = state.isDisagree // thumbs down (ResultStateLambda 13) swaps the buttons for the reasons
    val coroutineScope = rememberCoroutineScope()
    // The dismiss action is recreated only when viewModel or dismissDialog changes.
    val onDismissRequest = remember(viewModel, dismissDialog) {
        { dismissDialog() }
    }
    // Platform default width is disabled so the body sets its own width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        FeedbackDialogContent(
            logAnalytics,
            viewModel,
            dismissDialog,
            isLoading,
            state,
            coroutineScope,
            onSubmitButtonClick,
            changeBitmap,
        ).invoke()
    }
}
