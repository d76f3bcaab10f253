package app.gallery.batch

import kotlinx.serialization.Serializable

/** The search suggestions of the web tabs, from the remote-config key "Gallery_Keywords". */
@Serializable
data class GalleryKeywords(
    val items: List<String> = emptyList(),
)
