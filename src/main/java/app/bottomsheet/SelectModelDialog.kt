package app.bottomsheet

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.SemiBoldText
import com.mirator.aiart.R

/**
 * Asks before the model sheet opens on an edit that has a source image (the edit sheet shows it
 * while show is true): confirming runs onConfirm, anything else onDismiss.
 */
@Composable
fun SelectModelDialog(show: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { SemiBoldText(text = stringResource(R.string.continue_simple)) } },
            dismissButton = { TextButton(onClick = onDismiss) { SemiBoldText(text = stringResource(R.string.cancel_label)) } },
            title = { SemiBoldText(text = stringResource(R.string.model_dialog_header)) },
            text = { SemiBoldText(text = stringResource(R.string.msg_unsaved_info)) },
        )
    }
}
