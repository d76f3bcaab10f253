/*
 * Composes one of seven dialogs, or a fallback, picked by kind, and passes each the same confirm
 * and dismiss callbacks. Only kind 2 builds its prompt here, from three string resources.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bumptech.glide.d_2
import kotlin.jvm.internal.p_2
import prompt.PromptDialog
import app.speech.ui.ResultSaveOptions

/**
 * Shows one of several dialogs that take two actions, chosen by [kind].
 */
class DialogComposableLambda(
    val onPositiveClick: Function0<Unit>,
    val onDismissDialog: Function0<Unit>,
    val changedFlags: Int,
    val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Values 0 to 6 pick a fixed dialog; any other value, negative ones included, falls
        // through to ResultSaveOptions.
        when (kind) {
            0 -> p_2.e(onPositiveClick, onDismissDialog)
            1 -> p_2.k(onPositiveClick, onDismissDialog)
            2 -> {
                val yes = stringResource(2132017577)
                val title = stringResource(2132018252)
                val subtitle = stringResource(2132018251)
                // The prompt's Boolean argument is ignored, so any positive answer just runs
                // onPositiveClick, while cancelling runs onDismissDialog.
                PromptDialog.show(
                    message = title,
                    subtitle = subtitle,
                    yes = yes,
                    function = { _: Boolean -> onPositiveClick() },
                    imageOne = false,
                    editImage = true,
                    currentPage = true,
                    resultPage = true,
                    cancelClick = { onDismissDialog() }
                )
            }
            3 -> p_2.n(onPositiveClick, onDismissDialog)
            4 -> p_2.p(onPositiveClick, onDismissDialog)
            5 -> p_2.q(onPositiveClick, onDismissDialog)
            6 -> d_2.f(onPositiveClick, onDismissDialog)
            else -> ResultSaveOptions(onPositiveClick, onDismissDialog)
        }
    }
}
