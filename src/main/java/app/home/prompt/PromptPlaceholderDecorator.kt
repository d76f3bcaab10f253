/*
 * Composable decoration box for the prompt field. It lays out a full-width row aligned to the
 * start and draws the placeholder before the inner field while the field text is empty and
 * isPlaceholderHidden is false, then draws the inner field.
 */
package app.home.prompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.MediumText
import app.theme.ThemeColors

/**
 * Decorates the prompt text field: shows the placeholder in a row before the
 * inner text field while the field is empty and the placeholder is not hidden.
 */
private class PromptPlaceholderDecorator(
    private val isPlaceholderHidden: MutableState<Boolean>,
    private val placeholder: String,
    private val textFieldValueState: MutableState<TextFieldValue>,
) : @Composable (@Composable () -> Unit) -> Unit {

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both states are read during composition, so a change to either one recomposes the
            // box and shows or hides the placeholder.
            if (getTextFieldValueOf(textFieldValueState).text.isEmpty() &&
                !isPlaceholderHidden.value
            ) {
                // The hint color comes from the theme's app colors; the text is 15 sp with 3 dp of
                // end padding.
                val placeholderColor = ThemeColors.appColors(MaterialTheme).hintText
                MediumText(
                    modifier = Modifier.padding(end = 3.dp),
                    text = placeholder,
                    color = placeholderColor,
                    fontSize = 15.sp,
                )
            }
            // Always drawn, placed after the placeholder in the row, so the inner field sits to
            // the right of the hint while the hint is shown.
            innerTextField()
        }
    }
}
