/*
 * Turns the save dialog callback, which receives a title, subtitle, progress and dismiss action,
 * into a coroutine launch. Each call builds a new SaveDialogSuspend that holds those arguments
 * together with the shared Compose states and view models. It then runs that object in the given
 * scope without waiting for it.
 */
package app.result.screen

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches [SaveDialogSuspend] in [scope]. */
internal class LaunchSaveLambda(
    private val scope: CoroutineScope,
    private val sharedViewModel: SharedViewModel,
    private val titleState: MutableState<String>,
    private val viewModel: ResultViewModel,
    private val subtitleState: MutableState<String>,
    private val progressState: MutableFloatState,
) : (String?, String?, Float, () -> Unit) -> Unit {
    override fun invoke(
        title: String?,
        subtitle: String?,
        progress: Float,
        dismissLambda: () -> Unit,
    ) {
        val s: suspend () -> Unit =
            SaveDialogSuspend(
                title = title,
                subtitle = subtitle,
                progress = progress,
                sharedViewModel = sharedViewModel,
                titleState = titleState,
                resultViewModel = viewModel,
                onDismiss = dismissLambda,
                subtitleState = subtitleState,
                progressState = progressState,
            )::run
        // launch returns at once, so the caller goes on before run has written the states or
        // checked the title.
        scope.launch {
            s()
        }
    }
}
