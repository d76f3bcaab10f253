/*
 * Renders the body of a bottom sheet that lists image save types. A padded, rounded box holds a
 * lazy column, and each entry is drawn as a SaveImageTypeItem followed by a divider. Tapping an
 * entry passes its ImageItem to the caller through onSelect.
 */
package app.ui.downloadimage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.result.screen.SelectSaveImageBottomSheetState
import app.theme.themeColors
import v2.ImageItem

@Composable
fun SelectSaveImageTypeSheetContent(
    saveTypes: SelectSaveImageBottomSheetState,
    selected: Boolean,
    onSelect: (ImageItem) -> Unit
) {
    // Padding comes before clip and background, so the 16/20 dp margin stays outside the rounded
    // sheet, and clipping comes before background so the sheet colour gets the 20 dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(MaterialTheme.themeColors.sheetBackground)
    ) {
        LazyColumn(
            contentPadding = PaddingValues(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each element of saveTypes.items is cast as ImageItem, and a divider follows every
            // row, the last one included.
            items(saveTypes.items as List<ImageItem>) { item ->
                // Wrapper is kept stable across recompositions while onSelect is unchanged
                val onItemSelect = remember(onSelect) { { type: ImageItem -> onSelect(type) } }
                // Every row gets the same selected flag, so rows are not told apart by selection
                // here.
                SaveImageTypeItem(item, selected, onItemSelect)
                Divider(
                    modifier = Modifier.height(1.dp),
                    color = MaterialTheme.themeColors.dividerColor
                )
            }
        }
    }
}
