package app.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Expands the sheet at once, or after a short delay when the tracked value is already expanded.
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetExpandEffect(
    expandFirst: Boolean,
    sheetState: SheetState,
    sheetValueState: MutableState<SheetValue>,
) {
    // Expands at once when expandFirst is true; if neither condition holds, nothing happens.
    if(expandFirst) {
        sheetState.expand()
    } else if (sheetValueState.value == SheetValue.Expanded) {
        // If the caller's coroutine is cancelled during this 250 ms wait, the expand is skipped.
        delay(250)
        sheetState.expand()
    }
}
