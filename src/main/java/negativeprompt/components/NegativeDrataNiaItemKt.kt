/*
 * Renders one saved negative prompt as a full-width rounded card that responds to both tap and
 * long press, and switches its background colour from the app theme when it is selected. The card
 * body comes from NegativeDrataNiaItemCardContent, which receives the prompt, its index and the
 * selection flag.
 */
package negativeprompt.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import theme.appColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
public fun NegativeDrataNiaItem(prompt: String, index: Int, isSelected: Boolean = false, onSelect: () -> Unit = {}, onLongClick: () -> Unit = {}) {
    // Each wrapper lambda is rebuilt only when its callback changes, so recompositions with the
    // same callbacks hand combinedClickable the same handlers.
    val longClickHandler = remember(onLongClick) { { onLongClick() } }
    val clickHandler = remember(onSelect) { { onSelect() } }
    // Clipping before combinedClickable keeps the touch ripple inside the same 20dp rounded shape
    // the Card draws.
    val modifier2 = Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).combinedClickable(onLongClick = longClickHandler, onClick = clickHandler)
    val colors = CardDefaults.cardColors(containerColor = if (isSelected) MaterialTheme.appColors().selectedCardBackground else MaterialTheme.appColors().cardBackground)
    Card(modifier = modifier2, shape = RoundedCornerShape(20.dp), colors = colors) {
        with(NegativeDrataNiaItemCardContent(prompt = prompt, index = index, tagCount = index, isSelected = isSelected)) { invoke() }
    }
}
