/*
 * Each instance is one result screen callback, chosen by the integer kind fixed at construction.
 * The untyped invoke casts its argument to the type that kind expects. It then either handles the
 * value inline or passes it to a typed overload, which switches on kind again. Most branches copy
 * the selected image state with one field changed and send the copy to the view model as
 * UpdateBottomSheetState.
 */
package app.result.screen

import app.editor.state.AddNegativePromptToHistory
import app.editor.state.EditorAction
import app.editor.state.copy
import app.editor.state.ResultSubmit
import app.editor.state.UpdateBottomSheetState
import app.home.components.ItemPosition
import app.dratania.NegativeDrataNiaModel
import com.valrebex.home.screens.result_screen.ResultViewModel

/** Result screen callbacks, selected by [kind]. */
internal class ResultActionLambda(
    private val kind: Int,
    private val viewModel: ResultViewModel,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // If the argument type does not match the kind, the cast throws ClassCastException. Any
        // kind outside 0 to 9 treats the argument as a String.
        when (kind) {
            0 -> invoke(arg as String)
            1 -> {
                viewModel.onEvent((arg as EditorAction))
            }
            2 -> {
                viewModel.onEvent(ResultSubmit((arg as ItemPosition)))
            }
            3 -> {
                viewModel.onEvent((arg as EditorAction))
            }
            4 -> invoke(arg as List<String>)
            5 -> {
                // Branches that read selectedImage use !!, so they throw when it is null.
                val currentState = viewModel.selectedImage.value!!
                viewModel.onEvent(UpdateBottomSheetState(currentState.copy(bsNegPrompt = (arg as NegativeDrataNiaModel).prompt, negativeTags = (arg as NegativeDrataNiaModel).tags)))
            }
            6 -> invoke(arg as List<String>)
            7 -> invoke(arg as Boolean)
            8 -> invoke(arg as Boolean)
            9 -> {
                // Taking Number lets an Int or a Double through as well; for example, 1 becomes
                // 1.0f as the new strength.
                val value = (arg as Number).toFloat()
                val currentState = viewModel.selectedImage.value!!
                viewModel.onEvent(UpdateBottomSheetState(currentState.copy(bsStrength = value)))
            }
            else -> invoke(arg as String)
        }
    }

    fun invoke(value: Boolean) {
        when (kind) {
            // Kind 7 sets the high-res flag. Any other kind, which is 8 from the dispatcher, sets the
            // fixed seed.
            7 -> {
                val currentState = viewModel.selectedImage.value!!
                viewModel.onEvent(UpdateBottomSheetState(currentState.copy(beldeRex = value)))
            }
            else -> {
                val currentState = viewModel.selectedImage.value!!
                viewModel.onEvent(UpdateBottomSheetState(currentState.copy(isSeedFixed = value)))
            }
        }
    }

    fun invoke(tags: List<String>) {
        when (kind) {
            // Kind 4 replaces the negative tags, and kind 6 the positive tags.
            4 -> {
                val currentState = viewModel.selectedImage.value!!
                viewModel.onEvent(UpdateBottomSheetState(currentState.copy(negativeTags = tags)))
            }
            else -> {
                val currentState = viewModel.selectedImage.value!!
                viewModel.onEvent(UpdateBottomSheetState(currentState.copy(tagsList = tags)))
            }
        }
    }

    /**
     * Kind 0 passes the string to trackEvent. Any kind outside 0 to 9 reaches the else through the
     * dispatcher and records the string as a negative prompt, together with the current negative
     * tags.
     */
    fun invoke(p: String) {
        when (kind) {
            0 -> {
                viewModel.trackEvent(p)
            }
            else -> {
                val currentState = viewModel.selectedImage.value!!
                viewModel.onEvent(AddNegativePromptToHistory(p, currentState.negativeTags))
            }
        }
    }
}
