/*
 * Suspends while the sheet animates: partially expands when `expanded` is true, otherwise hides
 * it, then calls `onDismiss`.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.material3.SheetState

internal suspend fun expandOrHideSheet(expanded: Boolean, sheetState: SheetState, onDismiss: () -> Unit) {
    if (expanded) sheetState.partialExpand()
    else {
        sheetState.hide()
        onDismiss()
    }
}
