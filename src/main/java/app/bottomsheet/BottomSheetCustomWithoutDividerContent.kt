/*
 * Draws a bottom sheet's drag handle above its content, with no divider between them. The handle
 * row is 34.dp tall, or as tall as the expanded top padding when canExpandFully is true. After
 * layout, the row's measured height is written into three shared states: the height in pixels, the
 * handle alpha, and the top padding in Dp. Callers can read these states after the first layout
 * pass. The content lambda receives a SheetActionLauncher and the sheet's current value.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BottomSheetCustomWithoutDividerContent(
    sheetContent: @Composable (SheetActionLauncher, SheetValue) -> Unit,
    canExpandFully: Boolean,
    sheetState: SheetState,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    expandedContentPadding: PaddingValues,
    handleHeightState: MutableIntState,
    handleAlphaState: MutableFloatState,
    fixedContentPaddingState: MutableState<ContentPadding>
) {
    // При canExpandFully = true handleHeight == expandedContentPadding.topPadding,
    // при canExpandFully = false - фиксированные 34.dp
    val handleHeight: Dp = if (canExpandFully) expandedContentPadding.calculateTopPadding() else 34.dp
    // Density is captured during composition because the layout callback needs it to turn the
    // measured pixel height back into Dp.
    val density = LocalDensity.current

    /* ───── хэндл ───── */
    Row(
        modifier = Modifier
            .height(handleHeight)
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                // Размер хэндла известен только после раскладки, сохраняем его в состояния
                handleHeightState.intValue = coordinates.size.height

                // The handle stays invisible while the measured height is zero, for example when
                // the top padding is 0.dp, and becomes fully visible at any positive height.
                handleAlphaState.floatValue = if (handleHeightState.intValue > 0) 1f else 0f

                // Only topPadding changes and the other ContentPadding fields are kept, so a 102
                // px row at density 3 gives 34.dp.
                fixedContentPaddingState.value = fixedContentPaddingState.value.copy(
                    topPadding = with(density) { coordinates.size.height.toDp() }
                )
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The pill reads the shared alpha only when canExpandFully is true, and is always opaque
        // otherwise.
        Box(
            modifier =
            Modifier
                .alpha(if (canExpandFully) handleAlphaState.floatValue else 1f)
                .width(32.dp)
                .height(4.dp)
                .background(AppColors.sheetHandle, RoundedCornerShape(100.dp)),
        )
    }

    /* ───── контент ───── */
    Column(
        modifier =
        if (canExpandFully) {
            // The column fills the sheet only when it can expand fully; otherwise it wraps its
            // content.
            Modifier.fillMaxSize()
        } else {
            Modifier
        },
        verticalArrangement = Arrangement.Top,
    ) {
        // The current sheet value is read at composition and handed to the content together with
        // the launcher.
        sheetContent(
            SheetActionLauncher(coroutineScope, sheetState, onDismiss, 0),
            sheetState.currentValue,
        )
    }
}
