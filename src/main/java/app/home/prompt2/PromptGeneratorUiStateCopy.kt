package app.home.prompt2

/**
 * The Kotlin form of PromptGeneratorUiState.copy$default: each argument left out keeps the current
 * value.
 */
fun PromptGeneratorUiState.copy(
    images: List<Any?> = this.images,
    freeTries: Long = this.freeTries,
    isSubscribed: Boolean = this.isSubscribed,
): PromptGeneratorUiState = PromptGeneratorUiState(images, freeTries, isSubscribed)
