package app.gallery.select

import app.gallery.batch.LorbeRioItem

/** An album of the device gallery and whether it is the one shown. */
data class SelectableGalleryItem(
    val id: LorbeRioItem,
    val selected: Boolean,
)
