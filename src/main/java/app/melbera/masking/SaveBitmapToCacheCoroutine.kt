/*
 * Saves the mask bitmap as a PNG under a random cache file name, then emits that path with the
 * image path on the mask channel.
 */
package app.melbera.masking

import android.graphics.Bitmap
import android.net.Uri
import com.prinolix.melbera.ui.photo_lab_masking.PLMaskingViewModel
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

suspend fun saveBitmapToCacheCoroutine(
    model: PLMaskingViewModel,
    holder: MaskingEvent,
) {
    val prefs = model.prefs
    // Any event other than MaskingDone throws ClassCastException here.
    val bitmap = (holder as MaskingDone).bitmap
    val format = Bitmap.CompressFormat.PNG

    // random file name in the cache directory
    val fileName = UUID.randomUUID().toString()
    val file = File(prefs.context.cacheDir, fileName)
    // PNG is lossless, so the quality of 80 has no effect.
    FileOutputStream(file).use { bitmap.compress(format, 80, it) }

    // generate uri from the cached file
    val uri = Uri.fromFile(file)
    val maskPath = uri.path.toString()

    model.maskChannel.emit(
        MaskApplied(model.imagePath, maskPath)
    )
}
