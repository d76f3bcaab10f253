package app.prompts

import kotlinx.serialization.Serializable

/**
 * The remote config "random_prompts": prompts the home offers at random (SharedUiState.randomPrompts).
 */
@Serializable
data class RandomPromptsConfig(val prompts: List<String> = emptyList())
