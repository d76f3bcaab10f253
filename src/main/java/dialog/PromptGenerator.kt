package dialog

import android.net.Uri
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.analytics2.CustomEvent
import app.home.inspiration.AlphaStepLoop
import app.home.inspiration.PromptGeneratorContent
import app.home.inspiration.ToggleLoop
import app.pribevex.PromptGeneratorUiModel
import com.mirator.aiart.R

/**
 * The prompt generator's dialog: the photo (or the sample's picture), a progress bar while the
 * prompt is written, then the prompt with its copy and use buttons, or the error with a retry.
 */
object PromptGenerator {
    /**
     * onClose closes the dialog, onPromptChanged takes the prompt for use, onRetry asks again for
     * the same photo and onTextChanged logs the dialog's analytics events.
     */
    @Composable
    fun showDialog(
        uiState: PromptGeneratorUiModel,
        imageUri: Uri?,
        imagePath: String?,
        onClose: () -> Unit,
        onPromptChanged: (String) -> Unit,
        onRetry: () -> Unit,
        onTextChanged: (CustomEvent) -> Unit,
    ) {
        val context = LocalContext.current
        // Both start afresh each time the dialog opens: alpha at 0, the cursor shown.
        val alpha = remember { mutableStateOf(0f) }
        val showCursor = remember { mutableStateOf(true) }
        val progress = animateFloatAsState(alpha.value, label = "prompt progress")
        LaunchedEffect(uiState.promptLoading) {
            if (uiState.promptLoading) AlphaStepLoop(alpha) else alpha.value = 1f
        }
        LaunchedEffect(Unit) { ToggleLoop(showCursor) }
        val title = stringResource(R.string.prompt_generation_result)
        Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            PromptGeneratorContent(
                uiState, alpha, imageUri, imagePath, onClose, 0, progress, title, showCursor,
                onPromptChanged, onTextChanged, context, onRetry
            ).invoke(currentComposer, 0)
        }
    }

    /** The form with the composer and its flags given, as PromptGeneratorRecomposeLambda calls it. */
    fun showDialog(
        uiState: PromptGeneratorUiModel,
        imageUri: Uri?,
        imagePath: String?,
        onClose: () -> Unit,
        onPromptChanged: (String) -> Unit,
        onRetry: () -> Unit,
        onTextChanged: (CustomEvent) -> Unit,
        composer: Composer?,
        changed: Int,
        flags: Int,
    ) {
        val body: @Composable () -> Unit = {
            showDialog(uiState, imageUri, imagePath, onClose, onPromptChanged, onRetry, onTextChanged)
        }
        (body as (Composer, Int) -> Unit).invoke(composer!!, changed)
    }
}
