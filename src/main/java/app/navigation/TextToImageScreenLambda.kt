/*
 * Supplies the text-to-image destinations' content as a Function4 called by the navigation host.
 * Index 0 shows the prompt screen; any other index shows the result screen, using the view model
 * scoped to the Text_to_Image_Home entry, or navigates up once that entry is gone. Both screens
 * read the global file path and send events through a new PromptEventHandler, and onShown reports
 * true for the prompt screen and false for the result screen.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.remix.GenerationMode
import app.result.screen.ResultScreen
import app.result.screen.TextGenerationSpecification
import app.home.topbar.TopBarState
import com.facebook.internal.a
import com.framework.GlobalViewModel
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import androidx.hilt.navigation.compose.hiltViewModel
import events.BackEvent

class TextToImageScreenLambda(
    private val index: Int,
    private val navController: NavHostController,
    private val globalViewModel: GlobalViewModel,
    private val toolbarState: TopBarState,
    private val onShown: (Boolean) -> Unit,
    private val onNavigate: (BackEvent) -> Unit
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        i: Int
    ) {
        // The screens are composable, so the body runs as a composable lambda on the composer
        // handed in here.
        val content: @Composable () -> Unit = { when (index) {
            0 -> {
                // The prompt is read and then removed, so a value left in saved state is used
                // once; when the key is absent, and on later recompositions, it is "".
                val prompt = navBackStackEntry.savedStateHandle.get<String>("prompt") ?: ""
                navBackStackEntry.savedStateHandle.remove<String>("prompt")
                a(
                    topBarState = toolbarState,
                    prompt = prompt,
                    remixImagePath = globalViewModel.filePath.value,
                    generationMode = GenerationMode.TEXT_TO_IMAGE,
                    onEvent = PromptEventHandler(navController, globalViewModel, onNavigate)
                )
                onShown(true)
            }
            else -> {
                // false stands for a home entry that is no longer on the back stack
                val savedEntry = remember(navBackStackEntry) {
                    // getBackStackEntry throws IllegalArgumentException when the route is not on
                    // the stack, so savedEntry is typed Any.
                    try {
                        navController.getBackStackEntry("Text_to_Image_Home")
                    } catch (_: IllegalArgumentException) {
                        false
                    }
                }
                // The branch is picked by the runtime type: a NavBackStackEntry shows the result
                // screen, and the false marker leaves.
                when (savedEntry) {
                    is NavBackStackEntry -> {
                        val viewModel: SharedViewModel = hiltViewModel(savedEntry)
                        // As with prompt, the value is read once and then removed; -1 stands for
                        // no style index being set.
                        val styleIndex =
                            navBackStackEntry.savedStateHandle.get<Int>("styleIndex") ?: -1
                        navBackStackEntry.savedStateHandle.remove<Int>("styleIndex")
                        ResultScreen(
                            sharedViewModel = viewModel,
                            topBarState = toolbarState,
                            styleIndex = styleIndex,
                            filePath = globalViewModel.filePath.value,
                            resultScreenSpecification = TextGenerationSpecification.INSTANCE,
                            onEvent = PromptEventHandler(navController, globalViewModel, onNavigate)
                        )
                        onShown(false)
                    }
                    is Boolean -> {
                        // LaunchedEffect keyed on the entry calls navigateUp once per entry, not
                        // on every recomposition.
                        LaunchedEffect(navBackStackEntry) { navController.navigateUp() }
                    }
                }
            }
        } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
