/*
 * Composable that shows a watch-ad dialog. By mode it calls one of three p_2 functions or, for any
 * other mode, builds an AppDialog from string resources. Every branch receives the same three
 * callbacks.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.components.AppDialog

@Composable
fun WatchAdDialogContent(
    mode: Int,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit,
    onDismissDialog: () -> Unit
) {
    when (mode) {
        0 -> {
            // Modes 0 to 2 pass all three callbacks through unchanged.
            kotlin.jvm.internal.p_2.b(
                onNegativeClick = onNegativeClick,
                onPositiveClick = onPositiveClick,
                onDismissDialog = onDismissDialog
            )
        }

        1 -> {
            kotlin.jvm.internal.p_2.m(
                onNegativeClick = onNegativeClick,
                onPositiveClick = onPositiveClick,
                onDismissDialog = onDismissDialog
            )
        }

        2 -> {
            kotlin.jvm.internal.p_2.o(
                onNegativeClick = onNegativeClick,
                onPositiveClick = onPositiveClick,
                onDismissDialog = onDismissDialog
            )
        }

        else -> {
            // Strings are resolved during composition, so the dialog text follows the current
            // resources.
            val string = stringResource(R.string.dismiss)
            val string2 = stringResource(R.string.watch)
            val string3 = stringResource(R.string.free_plan_v2_change_style_title)
            val string4 = stringResource(R.string.free_plan_v2_change_style_ads_message)
            // The confirm and dismiss handlers take a Boolean, so each callback is wrapped in a
            // lambda that ignores it. The remember call is keyed on that callback, so the same
            // wrapper is reused across recompositions until the callback changes. The timer is
            // always shown, and the close action goes straight to onDismissDialog.
            AppDialog(
                title = string3,
                message = string4,
                confirmButtonText = string2,
                dismissButtonText = string,
                onDismissClick = remember(onNegativeClick) { { _: Boolean -> onNegativeClick() } },
                onConfirmClick = remember(onPositiveClick) { { _: Boolean -> onPositiveClick() } },
                showTimer = true,
                onCloseClick = onDismissDialog
            )
        }
    }
}
