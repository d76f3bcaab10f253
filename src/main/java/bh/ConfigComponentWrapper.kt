package bh

import androidx.compose.runtime.Composable

/** Re-runs [SeedComponent] with the captured arguments. */
class ConfigComponentWrapper(
    private val showPrompt: Boolean,
    private val enabledFlag: Boolean,
    private val onClick: () -> Unit,
    private val durationMillis: Long?,
    private val onChange: (Long?) -> Unit,
    private val flagH: Boolean,
    private val onAction: () -> Unit,
    private val flagJ: Boolean,
    private val flagK: Boolean,
    private val flagL: Boolean,
    private val onSelect: (Boolean) -> Unit,
) {
    /**
     * Arguments go by position, so this order must match SeedComponent's parameters. Several are
     * Booleans, so a mismatch swaps flags without a compile error.
     */
    @Composable
    fun invoke() {
        SeedComponent(
            showPrompt,
            enabledFlag,
            onClick,
            durationMillis,
            onChange,
            flagH,
            onAction,
            flagJ,
            flagK,
            flagL,
            onSelect,
        )
    }
}
