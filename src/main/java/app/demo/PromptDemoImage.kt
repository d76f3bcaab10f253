package app.demo

import kotlinx.serialization.Serializable

/**
 * One sample of the prompt generator (remote config "Prompt_Generator_Demo_images"): the picture's
 * path under the image base URL and the prompt shown for it.
 */
@Serializable
data class PromptDemoImage(val path: String = "", val prompt: String = "")
