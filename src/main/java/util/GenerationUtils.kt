package util

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * True when the device has no usable network: the art generators then answer ArtUnavailable to a
 * user without a subscription.
 */
fun Context.isLimitReached(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return true
    return !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * Writes a generated image to the app's "TempGeneratedImages" folder (the splash clears it) and
 * returns its Uri. appliedFilterId, when not empty, goes into the file name.
 */
fun Bitmap.saveBitmap(context: Context, appliedFilterId: String?): Uri {
    val folder = File(context.filesDir, "TempGeneratedImages")
    folder.mkdirs()
    val suffix = if (appliedFilterId.isNullOrEmpty()) "" else "_$appliedFilterId"
    val file = File(folder, "${UUID.randomUUID()}$suffix.png")
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return Uri.fromFile(file)
}

/** The whole file, read when a form is built. */
fun readFileBytes(file: File): ByteArray = file.readBytes()
