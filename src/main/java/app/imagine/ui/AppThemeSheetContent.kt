/*
 * Lays out the theme picker sheet as a padded, full-width column with a row of three theme
 * options, spaced apart, and vertical gaps above and below. Each option is drawn by AppThemeItem
 * with a callback built from the option, the selection lambda and the dismiss lambda.
 */
package app.imagine.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.ActionDispatcher

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AppThemeSheetContent(
    uiState: AppThemeBottomSheetState,
    onOptionSelected: (AppThemeBottomSheetItem) -> Unit,
    dismissLambda: () -> Unit,
    value: SheetValue
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Reads exactly indices 0, 1 and 2 of uiState.items, so a list shorter than three
            // throws and any extra items are never shown.
            repeat(3) { i ->
                val option = uiState.items[i] as AppThemeBottomSheetItem
                // Keyed on all three inputs, the dispatcher is rebuilt only when one of them
                // changes, so AppThemeItem gets the same instance across recompositions.
                val callback = remember(onOptionSelected, option, dismissLambda) {
                    ActionDispatcher(
                        onOptionSelected,
                        option,
                        22,
                        dismissLambda
                    )
                }
                @Suppress("UNCHECKED_CAST")
                AppThemeItem(option, callback as (AppThemeBottomSheetItem) -> Unit)
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
    }
}
