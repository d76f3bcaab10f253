package app.result.screen

import androidx.compose.runtime.Composable
import app.home.topbar.TopBarState
import app.result.specification.ResultSpecification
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
    onAction: (Boolean) -> Unit
) {
    // Pure pass-through with renamed arguments: detailText becomes downloadPdfLabel, footerText
    // becomes pullAndRefresh, and onAction becomes openVideoChooser.
    ResultScreen(
        sharedViewModel = sharedViewModel,
        topBarState = screenState,
        defaultSelectedIndex = firstIndex,
        defaultSelectedSubCategoryIndex = secondIndex,
        resultViewModel = resultViewModel,
        resultTitle = titleText,
        resultSubtitle = subtitleText,
        downloadPdfLabel = detailText,
        onSpecsClick = actionHandler,
        pullAndRefresh = footerText,
        openVideoChooser = onAction
    )
}
