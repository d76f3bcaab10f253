package settings

/**
 * Which advanced settings a home screen shows, read from the stored toggles of its mode.
 */
data class AdvanceSettingsVisibility(
    val showNegativePrompt: Boolean = false,
    val showAspectRatio: Boolean = false,
    val showSeed: Boolean = false,
    val showStrength: Boolean = false,
    val showCfg: Boolean = false,
    val showHighRes: Boolean = false,
    val showSteps: Boolean = false,
    val showUnclip: Boolean = true
)
