package tools

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One card of the tools list: its icon, title and description, whether it is premium, the route it opens, its analytics name and the route a non-premium user gets for a premium tool. */
data class ToolsUiModel(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    val isPremium: Boolean,
    val route: String,
    val eventName: String = route,
    val altDestination: String = "ZalveDorIap",
)
