package navigation2

import androidx.compose.runtime.Composable
import app.home.topbar.TopBarState
import app.imagesettings.ImageSettings

/**
 * Route content of "Image Settings" (the prompt generator's route has the other overload): the
 * screen, with the top-level events for its back action; the bottom bar stays hidden.
 */
@Composable
fun PromptGeneratorScreen(
    topBarState: TopBarState,
    onTopLevelEvent: (Any?) -> Unit,
    index: Int,
    onBottomLevelEvent: (Any?) -> Unit
) {
    ImageSettings(topBarState = topBarState, triggerTopLevelEvents = onTopLevelEvent)
    onBottomLevelEvent(false)
}
