/*
 * Draws the drawer items top-down inside one rounded card with the section background, with a
 * one-dp divider under each item, including the last. Each row's click handler is bound to its own
 * item and remembered per item and outer handler.
 */
package app.drawer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mirator.aiart.drawer.model.DrawerItem
import app.theme.appColors
import app.ui.modifiers.roundedCorners

@Composable
fun ToggleThemePremiumSection(
    drawerItems: List<DrawerItem>,
    onItemClick: (DrawerItem) -> Unit = DefaultSectionClickLambda
) {
    // Padding comes before the corner and background modifiers, so the 12 dp and 8 dp margins stay
    // outside the card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp)
            .roundedCorners(16f)
            .background(MaterialTheme.appColors.sectionBackground)
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top
        ) {
            drawerItems.forEach { item ->
                val onClick: (DrawerItem) -> Unit = remember(onItemClick, item) { { onItemClick(item) } }
                // The bound lambda ignores whatever item DrawerItem passes back and always reports
                // this row's item.
                DrawerItem(drawerItem = item, onItemClick = onClick)

                // The divider follows every item, so an empty list leaves an empty card.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(MaterialTheme.appColors.divider)
                )
            }
        }
    }
}
