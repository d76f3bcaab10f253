/*
 * Fills a lazy row with one share-target icon per element of items, all drawn by one
 * ListItemContent in kind 0; keys and, through ItemsLambda kind 0, content types are null.
 */
package app.home.lambdas

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope

class LazyRowContent(
    val items: List<*>,
    val context: Context,
    val handler: sharing.SharedImage,
    val label: String,
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {
        val content = ListItemContent(items, context, handler, label, 0)
        listScope.items(
            count = items.size,
            key = null,
            contentType = ItemsLambda(items, 0),
            itemContent = { index -> content(this, index) },
        )
    }
}
