package navigation2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.framework.GlobalViewModel
import app.home.prompt2.PromptGeneratorScreen as PromptGeneratorContent

/**
 * Route content of "PromptGenerator": the prompt generator screen. Picking a photo opens the
 * prompt generator gallery; the prompt the user takes goes back to the calling screen as its
 * "prompt" argument.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PromptGeneratorScreen(
    globalViewModel: GlobalViewModel,
    index: Int,
    onBottomLevelEvent: (Any?) -> Unit,
    navController: NavHostController,
) {
    PromptGeneratorContent(
        onNavigate = { navController.navigate("MelbeRaGallery/prompt generator gallery/PromptGenerator") },
        onSelect = { prompt ->
            navController.previousBackStackEntry?.savedStateHandle?.set("prompt", prompt)
            navController.popBackStack()
        },
        globalViewModel = globalViewModel,
    )
    onBottomLevelEvent(false)
}
