/*
 * Stores a single callback argument into a shared MutableState, with the integer kind choosing how
 * the untyped argument is cast or converted first. The generic invoke switches on kind and either
 * writes the value directly or hands it to a typed overload for FocusState, Boolean or SheetValue.
 * Those overloads write the same thing whatever the kind is. The file-wide opt-in covers the
 * experimental material3 API used here.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui.slider

import android.net.Uri
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.IntSize
import app.logging.AppLogger
import app.logging.AdDebug
import ui.binding.GLViewBinding

/**
 * Writes the received value into [state]; [kind] selects how the value is read.
 */
class StateSetterLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * Every branch stores isFocused, so the kind only decides which case is taken, not what is
     * written.
     */
    fun invoke(focusState: FocusState) {
        when (kind) {
            4 -> {
                state.value = focusState.isFocused
                return
            }
            10 -> {
                state.value = focusState.isFocused
                return
            }
            11 -> {
                state.value = focusState.isFocused
                return
            }
            else -> {
                state.value = focusState.isFocused
                return
            }
        }
    }

    /**
     * Every kind stores the Boolean unchanged.
     */
    fun invoke(z: Boolean) {
        when (kind) {
            1 -> state.value = z
            3 -> state.value = z
            9 -> state.value = z
            else -> state.value = z
        }
    }

    /**
     * Kind 5 first calls the logging helpers and then stores the sheet value; every path returns
     * true.
     */
    fun invoke(it: SheetValue): Boolean {
        when (kind) {
            5 -> {
                AppLogger.tag("CustomBottomSheetState")
                AdDebug.log()
                state.value = it
                return true
            }
            else -> {
                state.value = it
                return true
            }
        }
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the width of the IntSize is kept; for example, 320×200 stores 320.
                state.value = (obj as IntSize).width
                return Unit
            }
            1 -> {
                invoke(obj as Boolean)
                return Unit
            }
            2 -> {
                state.value = obj as Uri
                return Unit
            }
            3 -> {
                invoke(obj as Boolean)
                return Unit
            }
            4 -> {
                invoke(obj as FocusState)
                return Unit
            }
            // Kinds 5 and 6 return the Boolean from the SheetValue overload instead of Unit.
            5 -> return invoke(obj as SheetValue)
            6 -> return invoke(obj as SheetValue)
            7 -> {
                state.value = obj as String
                return Unit
            }
            8 -> {
                // The cast to Long? lets a null argument clear the state.
                state.value = obj as Long?
                return Unit
            }
            9 -> {
                invoke(obj as Boolean)
                return Unit
            }
            10 -> {
                invoke(obj as FocusState)
                return Unit
            }
            11 -> {
                invoke(obj as FocusState)
                return Unit
            }
            12 -> {
                invoke(obj as FocusState)
                return Unit
            }
            13 -> {
                state.value = obj as GLViewBinding
                return Unit
            }
            14 -> {
                // Scales the number by 200, so 0.5 stores 100f.
                state.value = (obj as Number).toFloat() * 200.0f
                return Unit
            }
            else -> {
                // Any kind not listed is treated as a Boolean, so an argument of another type
                // throws ClassCastException.
                invoke(obj as Boolean)
                return Unit
            }
        }
    }
}
