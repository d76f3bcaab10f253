package app.home.components

import settings.AdvanceSettingsVisibility

/**
 * The advanced settings state of a home screen: whether the sheet is shown, whether a setting
 * differs from its default, and which settings the screen shows (features).
 */
data class AdvanceSettingsFlags(
    val isSheetVisible: Boolean = false,
    val isChanged: Boolean = false,
    val features: AdvanceSettingsVisibility = AdvanceSettingsVisibility()
)
