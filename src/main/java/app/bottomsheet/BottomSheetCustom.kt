/*
 * Shows a Material3 modal bottom sheet, puts its own state holders around it, and hands the
 * rendering of header, body and footer to ModalSheetContent. Sheet values come from
 * rememberModalBottomSheetState. Its confirmValueChange hook records each requested target and
 * approves every change. Two effects keep the sheet in step with the app: one expands it when the
 * keyboard appears, the other clears a visibility flag once the sheet settles at Hidden.
 * rememberCustomSheetState keeps a ValueHolder across recreation by saving only its
 * currentState.value.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import kotlin.uuid.ExperimentalUuidApi
import app.theme.themeColors
import app.logging.AdDebug
import app.logging.AppLogger

@OptIn(ExperimentalLayoutApi::class, ExperimentalMaterial3Api::class, ExperimentalUuidApi::class)
@Composable
fun BottomSheetCustom(
    modifier: Modifier = Modifier,
    sheetState: ValueHolder = rememberCustomSheetState(),
    onDismiss: () -> Unit,
    title: String? = null,
    count: Int? = null,
    pageIndex: Int? = null,
    showDragHandle: Boolean = true,
    visibleFlag: Boolean = true,
    skipHalfExpanded: Boolean = false,
    contentPadding: PaddingValues = WindowInsets.statusBars.asPaddingValues(),
    sheetContentLambda: @Composable ColumnScope.() -> Unit = {},
    sheetHeaderLambda: @Composable () -> Unit = {},
    focused: Boolean = false,
    footerAction: () -> Unit = UnitActionC,
    showFooterDivider: Boolean = false,
    sheetContent: @Composable (hideSheet: () -> Unit, sheetValue: SheetValue) -> Unit
) {
    AppLogger.tag("BottomSheetCustom.HeaderContentData")
    sheetState.currentState.value.toString()
    AdDebug.log()

    val scope = rememberCoroutineScope()

    // IME state
    val imeVisible = WindowInsets.isImeVisible
    val keyboardController = LocalSoftwareKeyboardController.current

    // Written by confirmValueChange below. Because that lambda always returns true, recording the
    // target never blocks a drag or an animation.
    var requestedSheetValue by remember { mutableStateOf(SheetValue.Hidden) }
    // Partial expansion is skipped only when skipHalfExpanded is true; with the default false, the
    // sheet can also rest at its partial height.
    val bottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipHalfExpanded,
        confirmValueChange = { newValue ->
            // remember the requested target value
            requestedSheetValue = newValue
            true
        }
    )

    // UI states
    var isSheetVisible by remember { mutableStateOf(false) }
    // This holder and the three below are passed to ModalSheetContent as State objects rather than
    // values, so its writes reach this function and recompose it.
    val isContentExpanded = remember { mutableStateOf(false) }
    val sheetCornerRadius = remember { mutableStateOf(24.dp) }
    // Reading currentValue here makes this function recompose on each settled change. The effect
    // below is keyed on it.
    val sheetState2 = bottomSheetState.currentValue
    // Holds the sheet's measured pixel height, written by onGloballyPositioned below. It starts at
    // 0 until the first layout pass and is passed on as currentPageIndexState.
    val skipExpandedState = remember { mutableIntStateOf(0) }
    val previousHeight = remember { mutableFloatStateOf(0f) }

    // React to IME state → expand if needed
    LaunchedEffect(imeVisible) {
        // This applies whether the sheet is hidden or at its partial height; an already expanded
        // sheet is left as it is.
        if (imeVisible && bottomSheetState.currentValue != SheetValue.Expanded) {
            // expand() suspends until the animation ends. If imeVisible flips again first,
            // LaunchedEffect cancels this coroutine along with the animation and starts a new one.
            bottomSheetState.expand()
        }
    }

    // Reset visibility once the sheet is hidden
    LaunchedEffect(sheetState2) {
        // Only a settled Hidden value matches. A sheet that is animating toward Hidden keeps its
        // previous currentValue until it arrives.
        if (sheetState2 == SheetValue.Hidden) {
            isSheetVisible = false
        }
    }

    val sheetBackground = MaterialTheme.themeColors.background
    // The corner radius comes from a state object that ModalSheetContent receives as
    // sheetDragState, so any write it makes there rebuilds this shape on the next recomposition.
    val sheetShape = if (bottomSheetState.currentValue.name == SheetValue.Expanded.name && !showDragHandle)
        RoundedCornerShape(sheetCornerRadius.value, sheetCornerRadius.value, 0.dp, 0.dp)
    else
        RoundedCornerShape(sheetCornerRadius.value, sheetCornerRadius.value, 0.dp, 0.dp)

    // Adding ime to an all-zero base gives just the keyboard insets. Sheet content is therefore
    // padded only by the keyboard height, for example 0 when the keyboard is closed.
    val imeInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp).add(WindowInsets.ime)

    // Track the measured sheet height
    val sheetModifier = modifier
        .onGloballyPositioned { coords ->
            skipExpandedState.intValue = coords.size.height
        }


    // Keeps the default scrim colour and sets its alpha to 0.7.
    val scrimColor = BottomSheetDefaults.ScrimColor.copy(alpha = 0.7f)


    // onDismiss runs only when the sheet is no longer visible, so a dismiss request that arrives
    // while the sheet still shows is ignored. The built-in drag handle is empty; showDragHandle
    // goes to ModalSheetContent instead.
    ModalBottomSheet(
        onDismissRequest = {
            if (!bottomSheetState.isVisible) onDismiss()
        },
        modifier = sheetModifier,
        sheetState = bottomSheetState,
        shape = sheetShape,
        containerColor = sheetBackground,
        scrimColor = scrimColor,
        dragHandle = {},
        contentWindowInsets = { imeInsets },

        content = {
            ModalSheetContent(
                showDragHandle = showDragHandle,
                contentPadding = contentPadding,
                currentPageIndexState = skipExpandedState,
                handleAlphaState = previousHeight,
                sheetDragState = sheetCornerRadius,
                sheetState = bottomSheetState,
                onDismissAction = footerAction,
                isHeaderVisible = focused,
                headerContent = sheetHeaderLambda,
                headerRefreshToken = count ?: 0,
                isFooterVisible = isContentExpanded,
                footerContent = sheetContentLambda,
                showFooterDivider = showFooterDivider,
                internalTitles = sheetContent,
                selectedIndex = pageIndex,
                scope = scope,
                onSelectAction = onDismiss,
                contentCount = count,
                headerTitle = title ?: "",
                initialPage = pageIndex ?: 0,
            )
        }
    )
}

@Composable
fun rememberCustomSheetState(): ValueHolder {
    // The null input never changes, so the saved holder lives as long as this call site. The value
    // returned by save must be a type the saveable registry can store, or saving fails.
    return rememberSaveable(
        null,
        saver = Saver(
            save = { state -> state.currentState.value },
            restore = { ValueHolder(it) }
        )
    ) {
        // Runs only when nothing was restored, meaning on first composition or when there is no
        // saved state.
        ValueHolder()
    }
}
