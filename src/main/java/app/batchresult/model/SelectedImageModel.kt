package app.batchresult.model

import android.net.Uri

/**
 * One upscaled image of the batch result: its file path, whether it is the one shown, and once
 * saved, the gallery uri it was saved under.
 */
data class SelectedImageModel @JvmOverloads constructor(
    val image: String = "",
    var isSelected: Boolean = false,
    var saved: Boolean = false,
    var uri: Uri = Uri.EMPTY,
)
