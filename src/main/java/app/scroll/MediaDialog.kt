package app.scroll

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.home.inspiration.DiscardDialogContent

/** Asks before a result image is removed; onConfirm gets the "don't show again" choice. */
@Composable
fun MediaDialog(onDismiss: () -> Unit, onConfirm: (Boolean) -> Unit) {
    val dialogState = remember { mutableStateOf(true) }
    Dialog(onDismissRequest = onDismiss) {
        DiscardDialogContent(dialogState, onDismiss, onConfirm)
    }
}
