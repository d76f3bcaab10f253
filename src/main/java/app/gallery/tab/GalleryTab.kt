package app.gallery.tab

/**
 * A source tab of the single-selection gallery: 1 device gallery, 2 DeviantArt, 3 Unsplash, 4
 * Google. A disabled tab is not offered.
 */
data class GalleryTab(
    val screenType: Int = 0,
    val screenName: String = "",
    val isEnabled: Boolean = false,
    val icon: Int? = null,
)
