/*
 * Span function that makes a lazy grid item cover two columns.
 */
package app.home.components2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

val FullWidthSpan: (LazyGridItemSpanScope) -> GridItemSpan = { GridItemSpan(2) }
