/*
 * Picks one of two content composables from an integer variant and passes the same six arguments
 * to it unchanged.
 */
package bh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun GalleryContentLambda(
    modifier: Modifier,
    onClose: Function1<Any?, Unit>,
    isDarkTheme: Boolean,
    value: Float,
    isEnabled: Boolean,
    router: Function0<Unit>?,
    variant: Int
) {
    // Variant 0 renders ConfigContent, any other value the alternate content
    when (variant) {
        0 -> {
            // Both branches pass arguments by position, so each callee's parameter order must stay
            // modifier, onClose, isDarkTheme, value, isEnabled, router.
            ConfigContent(
                modifier,
                onClose,
                isDarkTheme,
                value,
                isEnabled,
                router
            )
        }
        else -> {
            AlternateConfigContent(
                modifier,
                onClose,
                isDarkTheme,
                value,
                isEnabled,
                router
            )
        }
    }
}
