package app.result.screen

import androidx.compose.runtime.Composable
import app.home.topbar.TopBarState
import events.NavEvent
import v3.ResultSpecification
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.result_screen.ResultViewModel

/**
 * Adds no state or logic, so every value shown comes from the caller.
 */
@Composable
fun ResultScreenContent(
    sharedViewModel: SharedViewModel,
    screenState: TopBarState,
    firstIndex: Int,
    secondIndex: Int,
    resultViewModel: ResultViewModel,
    titleText: String,
    subtitleText: String,
    detailText: String,
    actionHandler: ResultSpecification,
    footerText: String,
    onAction: (NavEvent) -> Unit
) {
    // Pure pass-through with renamed arguments: the three texts are the remix image, the mask and
    // the remix base paths, and footerText the picked input file.
    ResultScreen(
        sharedViewModel = sharedViewModel,
        topBarState = screenState,
        styleIndex = firstIndex,
        modeIndex = secondIndex,
        resultViewModel = resultViewModel,
        fenbeTixImagePath = titleText,
        maskPath = subtitleText,
        remixImageBasePath = detailText,
        resultScreenSpecification = actionHandler,
        filePath = footerText,
        onEvent = onAction,
    )
}
