package app.navgraph

import androidx.compose.foundation.lazy.LazyListScope
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.remix_modes.SelectRemixModeViewModel
import app.home.actions.SharedUiState
import evrorex.StyleListItemContent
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
        val styles = globalViewModel.stylesList
        // The key is null, so items are keyed by position, and ItemsLambda supplies the content
        // type. stylesList is read once per call, so the item count reflects the list at that
        // moment.
        lazyListScope.items(styles.size, null, ItemsLambda(styles, 8)) {
            StyleListItemContent(styles, textToImageViewModel, drasaRiaViewModel, comingFrom, onEvent)
        }

    }

}
