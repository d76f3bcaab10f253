/*
 * Shows an AlertDialog while visible is true, with one outlined field that edits a local copy of
 * text. The copy is remembered with text as its key: recompositions keep the edit, and a new text
 * from the caller resets it. Save passes the current copy to onSave; cancel and outside dismissal
 * both call onDismiss without it.
 */
package app.prompteditor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.text.SemiBoldText
import com.mirator.aiart.R

/**
 * The expanded prompt editor of the edit sheet: edits a copy of text (cut at maxLength); saving
 * hands the copy to onSave, dismissing drops it.
 */
@Composable
fun PromptEditorDialog(
    visible: Boolean,
    text: String,
    maxLength: Int,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    if (visible) {
        // When visible turns false, the dialog leaves composition and the remembered copy is
        // forgotten, so reopening starts again from text.
        val edited = remember(text) { mutableStateOf(text) }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = { onSave(edited.value) }) { SemiBoldText(text = stringResource(R.string.save)) } },
            dismissButton = { TextButton(onClick = onDismiss) { SemiBoldText(text = stringResource(R.string.cancel_label)) } },
            title = { SemiBoldText(text = stringResource(R.string.title_edit_prompt)) },
            text = {
                Column {
                    // Typed or pasted input is cut to its first maxLength characters; for example,
                    // pasting 120 characters with maxLength 100 keeps the first 100. The initial
                    // text is taken as given.
                    OutlinedTextField(
                        value = edited.value,
                        onValueChange = { edited.value = it.take(maxLength) },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    )
                }
            },
        )
    }
}
