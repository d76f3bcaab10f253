/*
 * Runs an action guarded by, or updating, a shared state, with actionType choosing the behaviour.
 * The state must hold an Int for type 0 and a Boolean for types 3 and 4, or the cast throws. Types
 * 1 and 2 write true or false, and any other type writes 0.0f.
 */
package app.ui.dialogs

import androidx.compose.runtime.MutableState

class StateActionRunner(
    val action: () -> Unit,
    val state: MutableState<Any?>,
    val actionType: Int
) : () -> Unit {
    /**
     * Takes the state first and reorders the arguments before delegating to the primary
     * constructor.
     */
    constructor(state: MutableState<Any?>, action: () -> Unit, actionType: Int) : this(
        action,
        state,
        actionType
    )

    override fun invoke() {
        when (actionType) {
            0 -> {
                val timeRemaining = state.value as Int
                if (timeRemaining < 1) {
                    action.invoke()
                }
            }

            1 -> {
                state.value = true
                action.invoke()
            }

            2 -> {
                state.value = false
                action.invoke()
            }

            3 -> {
                val isInProgress = state.value as Boolean
                if (!isInProgress) {
                    action.invoke()
                }
            }

            4 -> {
                val isInProgress = state.value as Boolean
                if (!isInProgress) {
                    action.invoke()
                    // Set only after the action runs, so any later call sees true and skips the
                    // action.
                    state.value = true
                }
            }

            else -> {
                action.invoke()
                state.value = 0.0f
            }
        }
    }
}
