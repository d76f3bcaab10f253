/*
 * Renders one radio option from the dialog state's button list as a row holding a radio button, a
 * 3dp gap and its text. Tapping the button only reports the item through onSelect. The drawn
 * selection comes from item.isSelected, so the caller must update the state before the choice
 * shows.
 */
package app.dialog

import app.text.MediumText
import app.theme.customColors
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SuggestionItemLambda(
    private val group: DialogUiState,
    private val onSelect: (RadioButtonModel) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index comes from the lazy list and must fall within buttonsList, or the lookup
        // throws.
        val item = group.buttonsList[index]
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                selected = item.isSelected,
                onClick = {
                    onSelect(item)
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.customColors.primary,
                    unselectedColor = MaterialTheme.customColors.secondary
                )
            )
            Spacer(
                modifier = Modifier.width(3.dp)
            )
            MediumText(
                text = item.text,
                color = MaterialTheme.customColors.primary,
                fontSize = 18.sp
            )
        }
    }
}
