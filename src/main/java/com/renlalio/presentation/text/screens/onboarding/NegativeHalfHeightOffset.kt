package com.renlalio.presentation.text.screens.onboarding

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Offsets content upward by one and a half times its height.
 */
private object NegativeHalfHeightOffset : (IntSize) -> IntOffset {
    /**
     * A height of 100 gives IntOffset(0, -150). Fractions are truncated toward zero.
     */
    override operator fun invoke(size: IntSize): IntOffset =
        IntOffset(0, -(size.height * 1.5).toInt())
}
