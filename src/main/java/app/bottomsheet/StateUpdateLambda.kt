/*
 * Acts as a function object that writes a picked value into a copy of EditBottomSheetState and
 * passes that copy to onChange, with kind choosing both the field that changes and the type the
 * argument is cast to.
 */
package app.bottomsheet

import app.editor.state.EditBottomSheetState
import app.editor.state.copy
import app.model.Model
import app.model.Style

class StateUpdateLambda(
     val onChange: (EditBottomSheetState) -> Unit,
     val state: EditBottomSheetState,
     val kind: Int
) : (Any) -> Unit {

    /**
     * An argument of the wrong type for kind throws ClassCastException, and the List<String> cast
     * does not check its elements.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val style = p1 as Style
                    onChange.invoke(
                        state.copy(
                            selectedStyle = style.incrementalId
                        )
                    )
            }

            // steps is passed back unchanged, so only selectedModel differs in the copy.
            1 -> {
                val model = p1 as Model
                onChange.invoke(
                    state.copy(
                        steps = state.steps,
                        selectedModel = model
                    )
                )
            }

            2 -> {
                val negativeTags = p1 as List<String>
                onChange.invoke(
                    state.copy(
                        negativeTags = negativeTags
                    )
                )
            }

            else -> {
                // Any kind other than 0, 1 or 2 treats the argument as the prompt text.
                val userQuery = p1 as String
                onChange.invoke(
                    state.copy(
                        bsPrompt = userQuery
                    )
                )
            }
        }
    }
}
