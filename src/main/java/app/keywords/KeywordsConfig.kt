package app.keywords

import app.cyvonor.model.TabSection
import kotlinx.serialization.Serializable

/**
 * The remote config "Keywords" (and "negative_prompt_tags"): the tag tabs of the tags sheet.
 */
@Serializable
data class KeywordsConfig(val items: List<TabSection> = emptyList())
