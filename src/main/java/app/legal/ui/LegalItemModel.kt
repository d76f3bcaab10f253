package app.legal.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One row of the legal sheet: its title, its icon and the link it opens. */
data class LegalItemModel(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int,
    val type: LegalEvent,
)
