package model

import kotlinx.serialization.Serializable

/**
 * The remote config "profanity_list": the words a prompt may not contain.
 */
@Serializable
data class ProfanityList(val words: List<String> = emptyList())
