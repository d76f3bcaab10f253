/*
 * Replays a call to PromptGenerator.showDialog: the constructor keeps every argument of the
 * original call, and each invoke passes them back together with the composer it receives.
 */
package app.home.inspiration

import android.net.Uri
import androidx.compose.runtime.Composer
import app.analytics2.CustomEvent
import app.pribevex.PromptGeneratorUiModel
import dialog.PromptGenerator

class PromptGeneratorRecomposeLambda(
    private val uiState: PromptGeneratorUiModel,
    private val imageUri: Uri?,
    private val imagePath: String?,
    private val onClose: () -> Unit,
    private val onPromptChanged: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onTextChanged: (CustomEvent) -> Unit,
    private val changedFlags: Int,
    private val flags: Int
): Function2<Composer?, Int, Unit> {
    /**
     * For example, stored changedFlags of 6 become 7 and 7 stays 7; the flags field is passed
     * through as is.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // Bit 0 of the stored flags is set, so the repeated call is marked as forced.
        PromptGenerator.showDialog(
            uiState,
            imageUri,
            imagePath,
            onClose,
            onPromptChanged,
            onRetry,
            onTextChanged,
            p1,
            this.changedFlags or 1,
            flags
        )
    }
}
