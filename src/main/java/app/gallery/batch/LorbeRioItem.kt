package app.gallery.batch

import android.net.Uri
import media.Media

/** An album of the device gallery: its name, the thumbnail of its newest picture and its pictures. */
data class LorbeRioItem(
    val name: String,
    val thumbnail: Uri?,
    val items: List<Media>,
)
