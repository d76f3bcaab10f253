package app.navgraph

import androidx.compose.foundation.lazy.LazyListScope
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel
import app.home.actions.SharedUiState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.model.Mode
import app.theme.appColors
import ui.remix.RemixModeItemContent
import app.home.lambdas.ItemsLambda

// LazyColumn content of the remix mode selection screen
class RemixModeListContent(
    private val globalViewModel: SharedUiState,
    private val textToImageViewModel: SharedViewModel,
    private val drasaRiaViewModel: SelectRemixModeViewModel,
    private val comingFrom: String,
    private val onEvent: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val modes = globalViewModel.modeList
        // The key is null, so items are keyed by position, and ItemsLambda supplies the content
        // type. modeList is read once per call, so the item count reflects the list at that
        // moment. A tap goes to the mode-click form of AppNavHostLambda (premium sheet, or the
        // mode selected and logged).
        lazyListScope.items(modes.size, null, ItemsLambda(modes, 8)) { index ->
            val mode = modes[index] as Mode
            Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(MaterialTheme.appColors.cardBackground)
                    .clickable {
                        AppNavHostLambda(mode, drasaRiaViewModel, textToImageViewModel, index, comingFrom, onEvent).invoke(null)
                    }
            ) {
                RemixModeItemContent(mode, drasaRiaViewModel.subscription.isPremium()).invoke(this)
            }
        }

    }

}
