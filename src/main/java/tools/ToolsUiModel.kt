package tools

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One card of the tools list: its icon, title and description, whether it is premium and the route it opens. */
data class ToolsUiModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val isPremium: Boolean,
    val route: String,
)
