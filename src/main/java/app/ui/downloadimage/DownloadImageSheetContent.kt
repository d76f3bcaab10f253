/*
 * Lays out the body of the download sheet: a label, a download-type dropdown for the given image,
 * and then a lazy list of result items. The list data and the selectable, loading and cancel flags
 * pass unchanged through HomeLazyColumnContent to each row. Row taps come back through onItemClick
 * with the tapped ResultCounterEvent. Taps on the dropdown reach onDownloadTypeClick through a
 * DelegatingAction, which always calls it.
 */
package app.ui.downloadimage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appColors
import v2.ImageItem

@Composable
fun DownloadImageSheetContent(
    sheetState: SheetValue,
    onDismiss: () -> Unit,
    image: ImageItem,
    onDownloadTypeClick: () -> Unit,
    items: List<ResultCounterEvent>,
    isSelectable: Boolean,
    onItemClick: (ResultCounterEvent) -> Unit,
    isLoading: Boolean,
    canCancel: Boolean,
) {
    // Padding is 16dp on every side, and children stack from the top in the order they are
    // declared.
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The label is inset by a further 8dp, so it sits 24dp from the sheet's start edge.
        Text(
            text     = stringResource(2132017430),
            modifier = Modifier.padding(start = 8.dp),
            color    = MaterialTheme.appColors.labelColor,
            fontSize = 14.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // remember is keyed on onDownloadTypeClick, so the wrapper keeps its identity across
        // recompositions and is rebuilt only when a different callback arrives.
        SelectDownloadTypeDropDown(
            image,
            remember(onDownloadTypeClick) { DelegatingAction(onDownloadTypeClick, 29) }
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Rows are 16dp apart, and the bottom padding keeps the last row clear of the sheet edge.
        LazyColumn(
            contentPadding        = PaddingValues(bottom = 16.dp),
            verticalArrangement   = Arrangement.spacedBy(16.dp)
        ) {
            HomeLazyColumnContent(
                items        = items,
                isSelectable = isSelectable,
                onItemClick  = onItemClick,
                isLoading    = isLoading,
                canCancel    = canCancel
            )
        }
    }
}
