/*
 * Stores a complete set of 34 prompt text field settings and callbacks, then renders them by
 * passing every one to PromptTextFieldV3 when invoked. Because it implements the composable () ->
 * Unit type, a fully configured field can be handed around and placed in any slot that takes a
 * composable lambda. All properties are read-only vals, so showing different text, errors or flags
 * requires building a new instance.
 */
package app.home.prompt

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The parameter order here mirrors the argument order in invoke. Fourteen parameters are Booleans
 * and nine are () -> Unit, so reordering one side can still compile while silently binding values
 * to the wrong behavior.
 */
class PromptTextFieldRecomposer(
    private val modifier: Modifier,
    private val text: String,
    private val label: String,
    private val suggestions: List<String>,
    private val cornerRadius: androidx.compose.ui.unit.Dp,
    private val onTextChange: (String) -> Unit,
    private val onLeadingClick: () -> Unit,
    private val onTrailingClick: () -> Unit,
    private val minLines: Int,
    private val maxLines: Int,
    private val enabled: Boolean,
    private val errors: List<String>,
    private val readOnly: Boolean,
    private val singleLine: Boolean,
    private val imeAction: androidx.compose.ui.text.input.KeyboardType,
    private val onKeyboardDone: () -> Unit,
    private val onSearch: () -> Unit,
    private val onClear: () -> Unit,
    private val onPaste: () -> Unit,
    private val onSubmit: () -> Unit,
    private val showBorder: Boolean,
    private val showCounter: Boolean,
    private val showPlaceholder: Boolean,
    private val focused: Boolean,
    private val hasError: Boolean,
    private val isRequired: Boolean,
    private val showIcon: Boolean,
    private val showHelper: Boolean,
    private val showPrefix: Boolean,
    private val showSuffix: Boolean,
    private val expanded: Boolean,
    private val items: List<String>,
    private val onItemClick: () -> Unit,
    private val onDismiss: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so each one binds to the PromptTextFieldV3 parameter
        // at the same index in that function's declaration.
        PromptTextFieldV3(
            modifier,
            text,
            label,
            suggestions,
            cornerRadius,
            onTextChange,
            onLeadingClick,
            onTrailingClick,
            minLines,
            maxLines,
            enabled,
            errors,
            readOnly,
            singleLine,
            imeAction,
            onKeyboardDone,
            onSearch,
            onClear,
            onPaste,
            onSubmit,
            showBorder,
            showCounter,
            showPlaceholder,
            focused,
            hasError,
            isRequired,
            showIcon,
            showHelper,
            showPrefix,
            showSuffix,
            expanded,
            items,
            onItemClick,
            onDismiss
        )
    }
}
