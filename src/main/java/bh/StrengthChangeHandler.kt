/*
 * Forwards a Boolean event to onStrengthChange only when both isSelected and isExpanded hold;
 * otherwise it calls defaultAction and ignores the value.
 */
package bh

import androidx.compose.runtime.MutableState

class StrengthChangeHandler(
    private val isSelected: Boolean,
    private val isExpanded: Boolean,
    private val onStrengthChange: (Boolean) -> Unit,
    private val applyConfig: Boolean,
    private val configChangeHandler: MutableState<Boolean>,
    private val defaultAction: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(updatedLevel: Boolean) {
        if (isSelected && isExpanded) {
            onStrengthChange(updatedLevel)
            // The shared state is only ever set to true here and is never cleared.
            if (updatedLevel && applyConfig) {
                configChangeHandler.value = true
            }
        } else {
            defaultAction()
        }
    }
}
