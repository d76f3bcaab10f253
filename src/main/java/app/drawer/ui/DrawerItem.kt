/*
 * Renders one drawer entry as a full-width clickable row, with an 18 dp icon followed by the
 * entry's title string. A tap calls onItemClick with this row's drawerItem, and the default
 * handler does nothing. DrawerItemSection stacks these rows and passes each one a handler already
 * bound to its own item.
 */
package app.drawer.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.mirator.aiart.drawer.model.DrawerItem
import com.mirator.aiart.drawer.model.HomeTab
import app.text.SemiBoldText
import app.theme.ThemeColors

@Composable
fun DrawerItem(
    drawerItem: DrawerItem,
    onItemClick: (DrawerItem) -> Unit = DefaultItemClickLambda,
) {
    // The lambda is keyed on both the handler and the item, so the same instance is kept across
    // recompositions until either key changes.
    val onClick = remember(onItemClick, drawerItem) { { onItemClick(drawerItem) } }
    // The clickable modifier sits on the outer full-width Box, so the whole row, including its 16
    // dp padding, responds to taps.
    Box(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.align(Alignment.CenterStart)
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.size(18.dp),
                painter = painterResource(drawerItem.icon),
                colorFilter =
                    if (drawerItem.tab != HomeTab.IMAGINE_WEB) {
                        ColorFilter.tint(ThemeColors.colors(MaterialTheme).iconTint)
                    } else {
                        null
                    },
                contentDescription = null,
            )
            SemiBoldText(
                text = stringResource(drawerItem.title),
                color = ThemeColors.colors(MaterialTheme).primaryText,
                fontSize = 16.sp,
            )
        }
    }
}
