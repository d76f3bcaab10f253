/*
 * Builds the drawer sheet from one DrawerUiState, calling one section per list in the fixed order
 * below and turning the social list into a row of tappable icons. Item clicks from every section
 * go to the single onItemClick, and social taps go to onSocialClick. The caller therefore tells
 * entries apart by the DrawerItem or SocialItem it receives.
 */
package app.drawer.content

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.drawer.state.DrawerUiState
import app.drawer.ui.DrawerHeaderSection
import app.drawer.ui.DrawerItemSection
import app.drawer.ui.ToggleThemePremiumSection
import com.mirator.aiart.drawer.model.DrawerItem
import social.SocialItem

/**
 * The drawer sheet: the header, the theme and premium section, the help, settings and legal
 * sections, and a row of social links.
 */
@Composable
fun ImagineNavigationDrawerContentLayout(
    navigationState: DrawerUiState,
    onSocialClick: (SocialItem) -> Unit,
    onItemClick: (DrawerItem) -> Unit,
) {
    // The whole sheet scrolls as one, so long sections push the social row further down, where it
    // is reached by scrolling. rememberScrollState keeps the scroll offset across recompositions.
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        DrawerHeaderSection(Modifier)
        ToggleThemePremiumSection(navigationState.themePremiumItems, onItemClick)
        DrawerItemSection(navigationState.supportItems, onItemClick = onItemClick)
        DrawerItemSection(navigationState.settingsItems, onItemClick = onItemClick)
        DrawerItemSection(navigationState.legalItems, onItemClick = onItemClick)
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each social item becomes one 32 dp icon, 16 dp from the next, and the kind's name is
            // its content description. With an empty list the row still takes its 24 dp of
            // vertical padding.
            navigationState.socialItems.forEach { item ->
                Image(
                    painter = painterResource(item.icon),
                    contentDescription = item.kind.name,
                    modifier = Modifier.size(32.dp).clickable { onSocialClick(item) },
                )
            }
        }
    }
}
