/*
 * Click handler used as albumItem's default; it ignores the clicked album.
 */
package app.gallery.albumsheet

import app.gallery.batch.LorbeRioItem

object DefaultAlbumClick : (LorbeRioItem) -> Unit {
    override fun invoke(album: LorbeRioItem) = Unit
}
