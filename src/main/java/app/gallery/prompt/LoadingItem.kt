/*
 * Adds one extra cell to a lazy grid that shows a centred progress spinner in the theme's primary
 * colour while uiState reports loading.
 */
package app.gallery.prompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.themeColors
import state.DeviantUiState

fun LazyGridScope.LoadingItem(uiState: DeviantUiState) {
    // The cell is always added to the grid. When nothing is loading, it composes no content.
    item {
        // The check runs inside the item lambda, so each new uiState passed in decides whether the
        // spinner shows.
        if (uiState.isLoading) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                CircularProgressIndicator(color = MaterialTheme.themeColors.primary)
            }
        }
    }
}
