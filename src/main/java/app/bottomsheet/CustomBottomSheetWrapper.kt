/*
 * Forwards every parameter unchanged to CustomizeBottomSheetContent.CustomizeContent under new
 * names, and passes the callbacks as they are rather than wrapping them as
 * CustomizeImageBottomSheetContent does.
 */
package app.bottomsheet

import androidx.compose.runtime.Composable
import app.compose.lambdas.CustomizeBottomSheetContent
import app.model.GeneratedImage

@Composable
fun CustomBottomSheetWrapper(
    showDragHandle: Boolean,
    styles: GeneratedImage,
    showContent: Boolean,
    onDismiss: () -> Unit,
    onPrimaryClick: () -> Unit,
    onOption1: () -> Unit,
    onOption2: () -> Unit,
    onOption3: () -> Unit,
    onOption4: () -> Unit,
    onOption5: () -> Unit
) {
    // showDragHandle feeds isPro, and onOption1 through onOption5 map in order to enhance, find
    // face, reset face, reset enhance and the pro button.
    CustomizeBottomSheetContent.CustomizeContent(
        image = styles,
        isPro = showDragHandle,
        onDismissRequest = onDismiss,
        onSubmitButtonClick = onPrimaryClick,
        onEnhanceClick = onOption1,
        findFace = onOption2,
        resetFace = onOption3,
        resetEnhance = onOption4,
        proButtonClick = onOption5
    )
}
