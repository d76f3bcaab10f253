/*
 * Adapts the sheet's parameters to the shorter BottomSheetStylesContent overload. performAction
 * and dismissLambda become one remembered ActionSequenceHandler, onActionChanged gets a remembered
 * wrapper, and the dismiss holder's value is passed on as a string.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import app.model.Style

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun BottomSheetStylesContent(
    styles: List<Style>?,
    selectedHandles: Int,
    dragEnabled: Boolean,
    onDragChanged: (Style) -> Unit,
    performAction: (Style) -> Unit,
    onActionChanged: (Style) -> Unit,
    dismiss: ValueHolder,
    dismissLambda: () -> Unit,
    sheetState: SheetValue
) {
    // Keyed on both callbacks, so the same handler survives recompositions until either callback
    // changes.
    val onPerformAction = remember(performAction, dismissLambda) {
        ActionSequenceHandler<Style>(performAction, dismissLambda)
    }
    val onAction = remember(onActionChanged) { { action: Style -> onActionChanged(action) } }
    // A null holder value falls back to an empty string.
    val currentState = dismiss.currentState.value as String? ?: ""
    BottomSheetStylesContent(
        styles,
        selectedHandles,
        dragEnabled,
        onDragChanged,
        onPerformAction,
        onAction,
        currentState
    )
}
