/*
 * Draws the tab row's indicator under the tab whose index is held in selectedIndex, in the theme's
 * primary color.
 */
package app.cyvonor

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.themeColors

class TabIndicatorLambda(
    val selectedIndex: MutableState<Int>,
) {
    @Composable
    operator fun invoke(
        tabPositions: List<TabPosition>,
    ) {
        // selectedIndex.value must be a valid index into tabPositions or the lookup throws.
        // Reading it here makes the indicator recompose when it changes. The 15 dp side padding
        // narrows the bar inside the tab, and only the top corners are rounded.
        TabRowDefaults.SecondaryIndicator(
            Modifier.tabIndicatorOffset(tabPositions[selectedIndex.value]).padding(15.dp, 0.dp)
                .clip(
                    RoundedCornerShape(
                        20.dp,
                        20.dp,
                        0.dp,
                        0.dp
                    )
                ),
            color = MaterialTheme.themeColors.primary,
        )
    }
}
