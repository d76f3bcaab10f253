/*
 * Holds the full argument set of PromptTextFieldV4 in read-only properties and, when invoked as a
 * composable, calls PromptTextFieldV4 with each value passed through by name. This lets the whole
 * configured text field be handed around as a single @Composable () -> Unit value.
 */
package app.home.prompt

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp

/**
 * Every value is fixed at construction and none is state-backed, so new text or a new callback
 * needs a new instance.
 */
private class PromptTextFieldRecomposer2(
    val text: String,
    val onValueChange: (String) -> Unit,
    val placeholder: String,
    val minHeight: Dp,
    val enabled: Boolean,
    val readOnly: Boolean,
    val singleLine: Boolean,
    val isError: Boolean,
    val hasClearButton: Boolean,
    val keyboardType: KeyboardType,
    val leadingIcons: List<@Composable () -> Unit>,
    val maxLines: Int,
    val trailingIcons: List<@Composable () -> Unit>,
    val onLeadingIconClick: () -> Unit,
    val onTrailingIconClick: () -> Unit,
    val onImeAction: () -> Unit,
    val onFocusLost: () -> Unit,
    val onClear: () -> Unit,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        // No defaults or changes are applied: every argument, including both icon lists and all
        // six callbacks, goes straight through.
        PromptTextFieldV4(
            text = text,
            onValueChange = onValueChange,
            placeholder = placeholder,
            minHeight = minHeight,
            enabled = enabled,
            readOnly = readOnly,
            singleLine = singleLine,
            isError = isError,
            hasClearButton = hasClearButton,
            keyboardType = keyboardType,
            leadingIcons = leadingIcons,
            maxLines = maxLines,
            trailingIcons = trailingIcons,
            onLeadingIconClick = onLeadingIconClick,
            onTrailingIconClick = onTrailingIconClick,
            onImeAction = onImeAction,
            onFocusLost = onFocusLost,
            onClear = onClear,
        )
    }
}
