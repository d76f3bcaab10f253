/*
 * Fills a lazy list with one item per ShareTarget in iconModifier. It passes no keys, so items are
 * identified by position. ItemsLambda supplies the content type, and each item's body comes from
 * StyleListItemContent built with the same view models, context and subtitle.
 */
package app.saved.share

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.home.lambdas.ItemsLambda
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import com.valrebex.home.screens.saved.SavedViewModel
import evrorex.StyleListItemContent
import sharing.ShareTarget

internal class ShareTargetRowBuilder(
    private val iconModifier: List<ShareTarget>,
    private val savedViewModel: SavedViewModel,
    private val context: Context,
    private val sharedViewModel: SharedViewModel,
    private val subtitle: String,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(iconModifier.size, null, ItemsLambda(iconModifier, 9)) { index -> StyleListItemContent(iconModifier, savedViewModel, context, sharedViewModel, subtitle, 2)(this, index) }
    }
}
