/*
 * A click handler that hides a bottom sheet in the given scope and then runs onDismiss.
 */
package app.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SheetActionLauncher(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onDismiss: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 calls onDismiss 100 ms after hide returns, and any other kind hands off to
            // HideSheetAndRun.
            0 -> scope.launch { sheetState.hide(); delay(100); onDismiss() }
            else -> scope.launch { HideSheetAndRun(sheetState, onDismiss)() }
        }
    }
}
