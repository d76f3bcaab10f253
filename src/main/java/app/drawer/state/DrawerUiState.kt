package app.drawer.state

import com.mirator.aiart.drawer.model.DrawerItem
import social.SocialItem

/** The drawer's sections, top to bottom, and its social links. */
data class DrawerUiState(
    val themePremiumItems: List<DrawerItem> = emptyList(),
    val supportItems: List<DrawerItem> = emptyList(),
    val settingsItems: List<DrawerItem> = emptyList(),
    val legalItems: List<DrawerItem> = emptyList(),
    val socialItems: List<SocialItem> = emptyList(),
)
