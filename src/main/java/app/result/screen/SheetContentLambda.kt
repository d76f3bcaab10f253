@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.result.screen

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import app.bottomsheet.BottomSheetMoreContent
import app.bottomsheet.BottomSheetEnhanceContent
import com.valrebex.home.screens.result_screen.ResultViewModel

/** Bottom sheet content of ResultScreen, selected by [kind]. */
internal class SheetContentLambda(
    private val kind: Int,
    private val viewModel: ResultViewModel,
) {
    @Composable
    operator fun invoke(
        dismissLambda: () -> Unit,
        sheetState: SheetValue,
    ) {
        // Kind 0 is the more menu. Kind 1 reuses that layout. Any other kind shows the enhance
        // options.
        when (kind) {
            0 -> {
                // The more sheet: watch an ad to generate more, or remove ads. Premium users see
                // only the generate button.
                val isPremium = viewModel.networkManager.isPremium()
                BottomSheetMoreContent(
                    isPremium = isPremium,
                    onGenerateClick = ResultMenuActions(viewModel, 17),
                    onRemoveAdsClick = ResultMenuActions(viewModel, 18),
                    onClickClose = ResultMenuActions(viewModel, 16),
                )
            }
            1 -> {
                // The same layout for the other premium prompt: its buttons reset the model or
                // open the premium dialog.
                val isPremium = viewModel.networkManager.isPremium()
                BottomSheetMoreContent(
                    isPremium = isPremium,
                    onGenerateClick = ResultMenuActions(viewModel, 13),
                    onRemoveAdsClick = ResultMenuActions(viewModel, 12),
                    onClickClose = dismissLambda,
                )
            }
            else -> {
                // The enhance sheet: enhance (after an ad for free users) or remove ads.
                val isPremium = viewModel.networkManager.isPremium()
                BottomSheetEnhanceContent(
                    isContinueVisible = isPremium,
                    onGenerateClick = ResultMenuActions(viewModel, 21),
                    onRemoveAdsClick = ResultMenuActions(viewModel, 22),
                    onClickClose = ResultMenuActions(viewModel, 19),
                )
            }
        }
    }
}
