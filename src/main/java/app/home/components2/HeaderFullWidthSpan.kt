/*
 * Span for the title row; like FullWidthSpan, it covers two columns.
 */
package app.home.components2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

val HeaderFullWidthSpan: (LazyGridItemSpanScope) -> GridItemSpan = { GridItemSpan(2) }
