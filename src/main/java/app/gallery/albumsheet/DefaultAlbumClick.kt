package app.gallery.albumsheet

import gallery.LorbeRioItem

/**
 * Default click handler for albumItem; tapping an album does nothing.
 */
object DefaultAlbumClick : (LorbeRioItem) -> Unit {
    override fun invoke(album: LorbeRioItem) = Unit
}
