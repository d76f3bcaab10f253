package navigation2

import androidx.compose.runtime.Composable
import app.home.topbar.TopBarState
import app.imagesettings.ImageSettings

/**
 * Route content of "Image Settings": the image settings screen under the shared top bar.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PromptGeneratorScreen(
    topBarState: TopBarState,
    onTopLevelEvent: (Any?) -> Unit,
    index: Int,
    onBottomLevelEvent: (Any?) -> Unit,
) {
    ImageSettings(topBarState = topBarState, triggerTopLevelEvents = onTopLevelEvent)
    onBottomLevelEvent(false)
}
