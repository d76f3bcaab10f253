package app.cyvonor.model

import kotlinx.serialization.Serializable

/**
 * One tab of the tags sheet: its title and its tags.
 */
@Serializable
data class TabSection(val title: String = "", val tags: List<String> = emptyList())
