/*
 * Lays out a list of drawer entries inside one rounded card, with each row followed by a 1 dp
 * divider. Every row gets a ClickForwardLambda that calls onItemClick with that row's own item.
 * Each of these is remembered per item and handler, so it keeps the same instance between
 * recompositions.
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.mirator.aiart.drawer.model.DrawerItem
import app.theme.ThemeColors

@Composable
fun DrawerItemSection(
    drawerItems: List<DrawerItem>,
    enabled: Boolean = true,
    onItemClick: (DrawerItem) -> Unit = DefaultSectionClickLambda,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(ThemeColors.colors(MaterialTheme).cardBackground),
    ) {
        Column(
            modifier = Modifier.align(Alignment.TopCenter),
            verticalArrangement = Arrangement.Top,
        ) {
            // A divider follows every row, including the last, so a list of three items draws
            // three dividers. An empty list draws no rows.
            drawerItems.map { drawerItem ->
                val onClick = remember(onItemClick, drawerItem) { ClickForwardLambda(onItemClick, drawerItem) }
                DrawerItem(drawerItem = drawerItem, onItemClick = onClick)
                Spacer(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(ThemeColors.colors(MaterialTheme).divider),
                )
            }
        }
    }
}
