/*
 * Copies the field's selected text to the system clipboard, then passes onCopy the text with that
 * selection cut out, collapses the selection to a caret at its start, and updates the visibility
 * and cleared flags. Every read goes through valueState, so the selection must still be set when
 * invoke runs.
 */
package app.home.prompt

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText

/**
 * Copies the selected text of a text field to the clipboard and removes that
 * selection from the field.
 */
private class CopySelectionAction(
    private val clipboardManager: ClipboardManager,
    private val onCopy: (String) -> Unit,
    private val textFieldValues: List<Any?>,
    private val showWhenEmpty: MutableState<Boolean>,
    private val valueState: MutableState<TextFieldValue>,
    private val visibilityState: MutableState<Boolean>,
    private val clearedState: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        val selectedText = getTextFieldValueOf(valueState).getSelectedText()
        clipboardManager.setPrimaryClip(ClipData.newPlainText("imagine", selectedText))

        // min and max order the two ends even for a backward selection; for example, "hello world"
        // with selection 6..11 gives "hello " + "" = "hello ".
        val start = valueState.value.selection.min
        val end = valueState.value.selection.max
        val length = valueState.value.text.length
        val remainingText =
            valueState.value.text.substring(0, start) + valueState.value.text.substring(end, length)
        onCopy(remainingText)

        valueState.value = valueState.value.copy(
            selection = TextRange(valueState.value.selection.min),
        )
        // With no entries in textFieldValues the flag follows showWhenEmpty; otherwise it is
        // forced to true.
        val shouldShow = if (textFieldValues.isEmpty()) showWhenEmpty.value else true
        setFlagValue(visibilityState, shouldShow)
        clearedState.value = false
    }
}
