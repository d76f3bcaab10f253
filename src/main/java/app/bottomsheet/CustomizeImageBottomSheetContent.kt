package app.bottomsheet

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.lambdas.CustomizeBottomSheetContent
import app.model.GeneratedImage

/**
 * Forwards to CustomizeContent. Each wrapper lambda is rebuilt only when its own callback
 * reference changes, so callers passing the same instances across recompositions give
 * CustomizeContent the same lambda objects each time.
 */
@Composable
fun CustomizeImageBottomSheetContent(
    styles: GeneratedImage,
    showDragHandle: Boolean,
    onPrimaryClick: () -> Unit,
    onOption1: () -> Unit,
    onOption2: () -> Unit,
    onOption3: () -> Unit,
    onOption4: () -> Unit,
    onOption5: () -> Unit,
    onDismiss: () -> Unit,
    sheetPositionState: SheetValue
) {
    // Each callback is wrapped in a remembered lambda keyed on the callback itself
    CustomizeBottomSheetContent.CustomizeContent(
        styles = styles,
        showDragHandle = showDragHandle,
        onDismiss = remember(onDismiss) { { onDismiss() } },
        onPrimaryClick = remember(onPrimaryClick) { { onPrimaryClick() } },
        onOption1 = remember(onOption1) { { onOption1() } },
        onOption2 = remember(onOption2) { { onOption2() } },
        onOption3 = remember(onOption3) { { onOption3() } },
        onOption4 = remember(onOption4) { { onOption4() } },
        onOption5 = remember(onOption5) { { onOption5() } }
    )
}
