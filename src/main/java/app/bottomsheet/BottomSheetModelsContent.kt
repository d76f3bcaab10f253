/*
 * Adapts the bottom sheet's (dismiss, SheetValue) content signature to the six-argument
 * BottomSheetModelsContent composable. It casts the options to models, merges dismiss and confirm
 * into one ActionSequenceHandler, and reads the current search text from searchState.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.Model

class BottomSheetModelsContent(

    private val options: List<Any?>,
    private val selectedIndex: Int?,
    private val enabled: Boolean,
    private val onSelect: (Any?) -> Unit,
    private val onConfirm: (Any?) -> Unit,
    flags: Int,
    private val searchState: ValueHolder
) : (@Composable (() -> Unit, SheetValue) -> Unit) {
    @Composable
    override fun invoke(dismissLambda: () -> Unit, sheetState: SheetValue) {

        // Keyed on both lambdas, so the handler is rebuilt only when either one changes.
        val k = remember(dismissLambda, onConfirm) {
            ActionSequenceHandler(dismissLambda, onConfirm)
        }
        // A null search value becomes an empty string.
        val s = searchState.currentState.value as String? ?: ""
        // The cast is unchecked, so list elements are not verified as Model at this point.
        @Suppress("UNCHECKED_CAST")
        BottomSheetModelsContent(options as List<Model>?, selectedIndex, enabled, onSelect, k, s)
    }
}
