package app.speech.ui

import androidx.compose.runtime.Composable
import com.mirator.speech_to_text.presentation.SpeechToTextViewModel

/**
 * Forwards every argument, in the same order, to SpeechToTextBottomSheet.
 */
@Composable
fun ViewModelContentLambda(viewModel: SpeechToTextViewModel, px: Boolean, dismiss: String, description: Int, content: (String, Boolean) -> Unit, item: () -> Unit) {
    SpeechToTextBottomSheet(viewModel, px, dismiss, description, content, item)
}
