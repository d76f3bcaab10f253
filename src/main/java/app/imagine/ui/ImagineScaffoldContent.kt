/*
 * Wraps the navigation host content in a Material Surface, forwarding the nav controller, the
 * scaffold's padding, the event callback, the activity and the shared top bar state.
 */
package app.imagine.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.mirator.aiart.ui.activity.ImagineActivity
import app.home.topbar.TopBarState

@Composable
internal fun ImagineScaffoldContent(
    navController: NavHostController,
    onDismiss: (Any?) -> Unit,
    activity: ImagineActivity,
    state: MutableState<TopBarState>,
    padding: PaddingValues
) {
    Surface {
        // The trailing call invokes the object built from these arguments, so its content is
        // emitted inside the Surface.
        ImagineNavHostContent(
            navController = navController,
            padding = padding,
            onEvent = onDismiss,
            activity = activity,
            state = state
        )()
    }
}
