package app.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp

/**
 * Called on every layout of the sheet's handle row: stores the row's measured height and shows the
 * handle once it has one, as BottomSheetCustomWithoutDividerContent does.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun LayoutCoordinates.gestureRefresh(
    handleHeightState: MutableIntState,
    handleAlphaState: MutableFloatState,
    cornerRadiusState: MutableState<Dp>,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onCompleted: () -> Unit,
) {
    handleHeightState.intValue = size.height
    handleAlphaState.floatValue = if (handleHeightState.intValue > 0) 1f else 0f
    onCompleted()
}
