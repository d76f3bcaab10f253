package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.bottomsheet.BottomSheetCustom
import app.result.screen.SelectSaveImageBottomSheetState
import app.ui.downloadimage.SelectSaveImageTypeSheetContent

// Moved here from CoreUtils.kt, whose other members are library internals that stay out of the build.
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun SelectSaveImageTypeBottomSheet(
    saveImageTypeBottomSheetState: SelectSaveImageBottomSheetState,
    skipPartiallyExpanded: Boolean = false,
    onTypeSelected: (Any?) -> Unit = {},
    onDismiss: () -> Unit
) {
    if (saveImageTypeBottomSheetState.isOpen) {
        // Keyed on onDismiss so that the sheet receives the same callback instance until onDismiss
        // changes.
        val dismiss = remember(onDismiss) { { onDismiss() } }

        BottomSheetCustom(
            onDismiss = dismiss,
            title = stringResource(2132018382)
        ) { _, _ ->
            SelectSaveImageTypeSheetContent(saveImageTypeBottomSheetState, skipPartiallyExpanded, onTypeSelected)
        }
    }
}
