/*
 * Chooses which selection screen to compose from a flag fixed at construction, giving both screens
 * the same shared view model, top bar state, origin, index and event callback. The screenViewModel
 * field is typed as a plain ViewModel and cast to the concrete type the chosen screen needs.
 */
package app.navgraph

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel
import com.valrebex.home.screens.styles.SelectStyleViewModel
import selectstyle.SelectStyleScreen
import app.home.topbar.TopBarState

// Content of the remix mode screen (flag 0) or the style selection screen (any other flag)
class RemixModeScreenContent(
    private val textToImageViewModel: SharedViewModel,
    private val topBarState: TopBarState,
    private val comingFrom: String,
    private val index: Int,
    private val screenViewModel: ViewModel,
    private val onEvent: (Any?) -> Unit,
    private val flag: Int
) {
    @Composable
    fun Content() {
        // Flag 0 requires a SelectRemixModeViewModel and every other value a SelectStyleViewModel.
        // A mismatched view model throws ClassCastException during composition.
        when (flag) {
            0 -> {
                SelectRemixModeScreen(
                    textToImageViewModel,
                    topBarState,
                    comingFrom,
                    index,
                    screenViewModel as SelectRemixModeViewModel,
                    onEvent
                )
            }

            else -> {
                SelectStyleScreen(
                    textToImageViewModel,
                    topBarState,
                    comingFrom,
                    index,
                    screenViewModel as SelectStyleViewModel,
                    onEvent
                )
            }
        }
    }
}
