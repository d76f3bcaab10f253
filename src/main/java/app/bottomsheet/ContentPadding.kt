package app.bottomsheet

import androidx.compose.ui.unit.Dp

/**
 * The sheet content's padding that BottomSheetCustomWithoutDividerContent keeps in a state: the top
 * padding follows the measured handle height.
 */
data class ContentPadding(val topPadding: Dp)
