package com.mirator.aiart.drawer.model

/**
 * The drawer's items. Their handlers match on the ordinal (app.bottomsheet.DrawerLambda,
 * app.imagine.ui.TabSelectionJob), so the order stays.
 */
enum class HomeTab {
    DARK_MODE,
    HELP,
    FAQS,
    IMAGINE_WEB,
    UNLOCK_PREMIUM,
    TERMS,
    IMAGE_SETTINGS,
    LANGUAGE_SETTINGS,
}
