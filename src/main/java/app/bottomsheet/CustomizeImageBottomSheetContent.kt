/*
 * Passes the image, the pro flag and seven callbacks to
 * CustomizeBottomSheetContent.CustomizeContent, as CustomBottomSheetWrapper does, except that each
 * callback arrives through a remembered wrapper lambda.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.lambdas.CustomizeBottomSheetContent
import app.model.GeneratedImage

/**
 * The wrappers keep their identity across recompositions only while the caller keeps supplying the
 * same callback instances. A caller that builds new lambdas on every recomposition changes the
 * keys, so every wrapper is rebuilt too.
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
        image = styles,
        isPro = showDragHandle,
        onDismissRequest = remember(onDismiss) { { onDismiss() } },
        onSubmitButtonClick = remember(onPrimaryClick) { { onPrimaryClick() } },
        onEnhanceClick = remember(onOption1) { { onOption1() } },
        findFace = remember(onOption2) { { onOption2() } },
        resetFace = remember(onOption3) { { onOption3() } },
        resetEnhance = remember(onOption4) { { onOption4() } },
        proButtonClick = remember(onOption5) { { onOption5() } }
    )
}
