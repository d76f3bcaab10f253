package com.renlalio.presentation.text.screens.onboarding

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Offsets content downward by one and a half times its height.
 */
private object HalfHeightOffset : (IntSize) -> IntOffset {
    /**
     * A height of 101 gives 151.5, which is truncated to IntOffset(0, 151).
     */
    override operator fun invoke(size: IntSize): IntOffset =
        IntOffset(0, (size.height * 1.5).toInt())
}
