package app.imagesettings

/**
 * The data class copy of ImageSettingsUiState for Kotlin callers.
 */
fun ImageSettingsUiState.copy(
    items: List<*> = this.items,
    isPremium: Boolean = this.isPremium,
    allowRenameFolder: Boolean = this.allowRenameFolder,
) = ImageSettingsUiState(items, isPremium, allowRenameFolder)
