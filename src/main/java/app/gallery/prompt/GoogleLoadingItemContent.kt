/*
 * Shows a centered circular progress indicator with 8dp padding as a lazy-grid item while the held
 * UI state reports loading, and otherwise draws nothing. The invoke extension on LazyGridItemScope
 * is called as the item's content.
 */
package app.gallery.prompt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import state.GoogleUiState
import app.theme.themeColors

class GoogleLoadingItemContent(
    private val state: GoogleUiState,
) {

    @Composable
    operator fun LazyGridItemScope.invoke() {
        // The state is read when the item composes. When isLoading is false, the item stays in the
        // grid with no content.
        if (state.isLoading) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                CircularProgressIndicator(
                    color = MaterialTheme.themeColors().progressIndicator,
                )
            }
        }
    }
}
