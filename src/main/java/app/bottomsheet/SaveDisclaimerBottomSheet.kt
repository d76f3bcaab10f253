@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.runtime.Composable

/** Shows the save disclaimer (the image is saved with a watermark) in a bottom sheet while visible. */
@Composable
fun SaveDisclaimerBottomSheet(visible: Boolean, onDismiss: () -> Unit) {
    if (visible) {
        BottomSheetCustom(
            onDismiss = { onDismiss() },
            sheetContent = { hide, value -> SaveDisclaimerBottomSheetContent(emptyList()).invoke(hide, value) }
        )
    }
}
