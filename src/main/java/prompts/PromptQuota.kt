package prompts

/**
 * The prompt generator's upload quota as app/actions/CropStateCallback (kind 7) reads it: unlimited,
 * or the number of uploads left.
 */
data class PromptQuota(val isUnlimited: Boolean, val remaining: Long)
