/*
 * Lays out the fixed parts of a modal sheet, top to bottom, inside the caller's Column. The order
 * is a drag-handle row, an animated header, an animated footer, a fallback block shown only when
 * neither header nor footer is visible, an optional divider, and then the titles column. The
 * handle row's layout feeds gestureRefresh with the shared page index, handle alpha, drag offset
 * and sheet state. The titles receive a SheetActionLauncher and the sheet's current value.
 */
package app.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.appColors
import kotlin.uuid.ExperimentalUuidApi
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@ExperimentalLayoutApi
@ExperimentalUuidApi
@Composable
internal fun ColumnScope.ModalSheetContent(
  showDragHandle: Boolean,
  contentPadding: PaddingValues,
  currentPageIndexState: MutableIntState,
  handleAlphaState: MutableFloatState,
  sheetDragState: MutableState<Dp>,
  sheetState: SheetState,
  onDismissAction: () -> Unit,
  isHeaderVisible: Boolean,
  headerContent: (@Composable () -> Unit)?,
  headerRefreshToken: Int,
  isFooterVisible: MutableState<Boolean>,
  footerContent: (@Composable ColumnScope.() -> Unit)?,
  showFooterDivider: Boolean,
  internalTitles: (@Composable (SheetActionLauncher, SheetValue) -> Unit),
  selectedIndex: Int?,
  scope: CoroutineScope,
  onSelectAction: (() -> Unit),
  contentCount: Int?,
  headerTitle: String,
  initialPage: Int,
) {
  // The row is as tall as the top padding of contentPadding when the drag handle is shown, and a
  // fixed 34dp otherwise.
  Row(
    modifier =
      Modifier.height(if (showDragHandle) contentPadding.calculateTopPadding() else 34.dp)
        .fillMaxWidth()
        .onGloballyPositioned {
          // Runs on every global layout change of the row and passes the shared states so
          // gestureRefresh can update them. Dismissal goes through onDismissAction, and completion
          // does nothing.
          it.gestureRefresh(
            currentPageIndexState,
            handleAlphaState,
            sheetDragState,
            sheetState,
            onDismiss = { onDismissAction() },
            onCompleted = {},
          )
        },
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // With the handle enabled, its opacity follows handleAlphaState; otherwise the bar is still
    // drawn, fully opaque.
    Box(
      modifier =
        Modifier.alpha(if (showDragHandle) handleAlphaState.floatValue else 1f)
          .width(32.dp)
          .height(4.dp)
          .background(MaterialTheme.appColors.dragHandle, RoundedCornerShape(100.dp))
    )
  }

  AnimatedVisibility(visible = isHeaderVisible) {
    // A null headerContent renders an empty block.
    with(BottomSheetCustomContent(headerContent ?: {})) { Render() }
  }

  // Reading the MutableState's value makes a toggle recompose this block. Header and footer are
  // decided separately, so both can be visible together.
  AnimatedVisibility(visible = isFooterVisible.value) {
    with(BottomSheetCustomContent { Column { footerContent?.invoke(this) } }) { Render() }
  }

  // Shown only when both header and footer are hidden; it receives the footer state object itself,
  // not just its value.
  AnimatedVisibility(visible = !isFooterVisible.value && !isHeaderVisible) {
    BottomSheetCustomContent3(
      showDragHandle,
      handleAlphaState,
      selectedIndex,
      scope,
      sheetState,
      onSelectAction,
      contentCount,
      headerTitle,
      isFooterVisible,
    )
  }
  if (showFooterDivider) {
    Spacer(
      Modifier.background(MaterialTheme.appColors.divider)
        .fillMaxWidth()
        .height(Dp(1f))
    )
  }

  // Fills the remaining size only when the drag handle is shown. The titles get the sheet's
  // current value (hidden, partially expanded or expanded), so they can render differently for
  // each position.
  Column(
    modifier = if (showDragHandle) Modifier.fillMaxSize() else Modifier,
    verticalArrangement = Arrangement.Top,
  ) {
    internalTitles(
      SheetActionLauncher(scope, sheetState, onSelectAction, 0),
      sheetState.currentValue,
    )
  }
}
