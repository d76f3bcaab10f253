/*
 * Fills a lazy grid with one fixed-height cell per model, and a null list gives an empty grid. A
 * model whose uniqueId is 0 becomes a plain no-style tile, and every other model becomes a result
 * tile whose click goes through FaceFixClickAction with both callbacks.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.DispatchLambda
import app.feedback.NoStyleItem
import app.home.components.ResultItem
import app.model.Model
import handlers.FaceFixClickAction
import app.ads.gma.ComposeHelpers

class GridContentBuilder(
    private val items: List<Model>?,
    private val selectedIndex: Int?,
    private val multiSelect: Boolean,
    private val onSelect: (Int) -> Unit,
    private val onToggle: (Int) -> Unit
) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        val resolved = items ?: emptyList()
        scope.itemsIndexed(resolved) { _, item ->
            val isSelected = selectedIndex != null && item.uniqueId == selectedIndex
            val gsize = ComposeHelpers.addPadding(8, Modifier.height(125.dp))
            if (item.uniqueId == 0) {
                NoStyleItem(modifier = gsize, resid = isSelected, text = item.name, imageId = item.thumbnail, disabled = false, onClick = DispatchLambda(20, onSelect, item) as () -> Unit)
            } else {
                // The currency badge shows only for premium models outside multi-select, and an
                // isPremium of null or false gives false.
                val enabled = item.isPremium == true && !multiSelect
                ResultItem(modifier = gsize, isSelected = isSelected, isEnabled = item.isGenerationAllowed, text = item.name, imageUrl = item.thumbnail, hasCurrency = enabled, onClick = FaceFixClickAction(item, multiSelect, onToggle, onSelect, 3))
            }
        }
    }
}
