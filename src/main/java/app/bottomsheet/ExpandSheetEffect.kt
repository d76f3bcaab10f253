/*
 * Expands the bottom sheet after a short wait. It waits 70 ms when skipDelay is true. Otherwise it
 * waits 250 ms, but only if the tracked value is already Expanded.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ExpandSheetEffect(skipDelay: Boolean, sheetState: SheetState, sheetValueState: MutableState<SheetValue>) {
    if(skipDelay) {
        delay(70)
        sheetState.expand()
    }
    else {
        if(sheetValueState.value== SheetValue.Expanded) {
            delay(250)
            sheetState.expand()
        }
    }
}
