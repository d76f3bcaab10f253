package media

import android.net.Uri

/** One picture of the device gallery (a MediaStore image row). */
data class Media(
    val id: Long,
    val uri: Uri,
    val path: String,
    val name: String,
    val albumName: String,
)
