package sharing

import android.net.Uri

/** The saved image the share buttons send; null until the screen has one. */
data class SharedImage(val uri: Uri?)
