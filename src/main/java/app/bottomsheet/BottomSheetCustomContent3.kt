/*
 * Draws the header of a bottom sheet: an optional centred icon and title, a left arrow and an
 * optional right icon, then a spacer below. Both side icons fade out as `progress` rises, and they
 * are fully transparent whenever `showProgress` is false. Tapping the left arrow runs
 * `expandOrHideSheet` on the caller's `scope`, passing `showProgress` as its expanded flag. So the
 * sheet partially expands when `showProgress` is true; otherwise it hides and then `onDismiss`
 * runs. Tapping the right icon only sets `closeRequested` to true and leaves the closing to
 * whoever observes that state.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.bottomsheet

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.R
import app.image.util.noRippleClickable
import app.theme.colors
import app.text.SemiBoldText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun AnimatedVisibilityScope.BottomSheetCustomContent3(
    showProgress: Boolean,
    progress: MutableFloatState,
    endIconRes: Int?,
    scope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    startIconRes: Int?,
    title: String?,
    closeRequested: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {

        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
        ) {
            Icon(
                modifier = Modifier
                    .alpha(if (showProgress) 1 - progress.floatValue else 0f)
                    .padding(horizontal = 19.28.dp, vertical = 3.dp)
                    .width(22.dp)
                    .height(10.dp)
                    .rotate(180f)
                    .align(Alignment.CenterStart)
                    .noRippleClickable {
                        // `expandOrHideSheet` is a suspend function and the click lambda is not,
                        // so the call must be launched in a coroutine.
                        scope.launch {
                            expandOrHideSheet(showProgress, sheetState, onDismiss)
                        }
                    },
                painter = painterResource(R.drawable.arrow_upward),
                contentDescription = "Close Bottom Sheet",
                tint = MaterialTheme.colors.contentColor
            )
            Row(
                modifier = Modifier.align(Alignment.TopCenter),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is left out entirely when no resource is given, and the title then sits
                // alone in the centre.
                if (startIconRes != null)
                    Icon(
                        painter = painterResource(startIconRes),
                        contentDescription = "Advance Settings",
                        tint = MaterialTheme.colors.contentColor,
                        modifier = Modifier.size(13.dp)
                    )

                if (title != null)
                    SemiBoldText(
                        text = title,
                        fontSize = 16.sp,
                        color = MaterialTheme.colors.contentColor,
                        modifier = Modifier
                            .padding(start = if (startIconRes != null) 8.dp else 0.dp)
                    )
            }
            if (endIconRes != null)
                Icon(
                    modifier = Modifier
                        .alpha(if (showProgress) 1 - progress.floatValue else 0f)
                        .padding(horizontal = 19.28.dp, vertical = 3.dp)
                        .width(20.dp)
                        .height(20.dp)
                        .align(Alignment.CenterEnd)
                        .noRippleClickable {
                            // This sets the flag and does nothing else; the sheet is not hidden
                            // here.
                            closeRequested.value = true
                        },
                    painter = painterResource(endIconRes),
                    contentDescription = "Close Bottom Sheet",
                    tint = MaterialTheme.colors.contentColor
                )
        }
        Spacer(
            Modifier
                .padding(top = 15.25.dp)
                .fillMaxWidth()
        )
    }
}
