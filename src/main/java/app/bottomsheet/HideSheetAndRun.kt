/*
 * Suspends while the given sheet hides, and runs onHidden only after hide() returns, so it must be
 * called from a coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.material3.SheetState

class HideSheetAndRun(
    private val sheetState: SheetState,
    private val onHidden: () -> Unit
) {
    suspend operator fun invoke() {
        sheetState.hide()
        onHidden()
    }
}
