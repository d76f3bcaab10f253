/*
 * Hides a bottom sheet in a fixed order. It flips the alpha transition toward hidden, suspends
 * until the sheet's hide finishes, then runs the callback.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package premium.dialog

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.SheetState

suspend fun hideSheet(
    sheetAlphaWrapper: MutableTransitionState<Boolean>,
    sheetState: SheetState,
    predicate: () -> Unit
) {
    sheetAlphaWrapper.targetState = false
    sheetState.hide()
    predicate()
}
