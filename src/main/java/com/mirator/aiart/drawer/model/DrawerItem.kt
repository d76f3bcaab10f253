package com.mirator.aiart.drawer.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** One row of the drawer: what it opens, its title and its icon. */
data class DrawerItem(
    val tab: HomeTab,
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
)
