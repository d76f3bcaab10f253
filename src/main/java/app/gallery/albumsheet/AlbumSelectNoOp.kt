/*
 * A listener for album selection that ignores the album it receives.
 */
package app.gallery.albumsheet

import app.gallery.batch.LorbeRioItem

object AlbumSelectNoOp : (LorbeRioItem) -> Unit
{
    override fun invoke(album: LorbeRioItem) = Unit
}
