package app.home.prompt

import androidx.compose.ui.focus.FocusManager

/**
 * Runs its captured [action] and then clears focus on the captured [FocusManager].
 */
private class ActionThenClearFocus(
    private val action: () -> Unit,
    private val focusManager: FocusManager,
    private val kind: Int,
) : () -> Unit {
    /**
     * Every kind value runs action first and only then clears focus.
     */
    override fun invoke() = when (kind) {
        0 -> {
            action()
            focusManager.clearFocus()
        }

        else -> {
            action()
            focusManager.clearFocus()
        }
    }
}
