/*
 * Parses a JSON list of image file paths and scales each image down to a fixed size when its
 * aspect ratio is one of a few exact values. It packs the results as JPEGs into a temporary zip in
 * the external cache, uploads that zip, and unpacks the returned zip into the app's files
 * directory. Progress goes out through the producer scope: EventIdle first, then normally one
 * ArtError or one ArtSuccess carrying the unzip result.
 */
package app.data.scaling

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import result.ArtError
import result.ArtSuccess
import result.EventIdle
import com.google.gson.Gson
import kotlinx.coroutines.channels.ProducerScope
import timber.log.Timber
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class BatchScalingJob(
    private val selectedImagesJson: String,
    private val deps: ZipDependencies,
) {

    suspend operator fun invoke(scope: ProducerScope<Any>) {
        scope.send(EventIdle)
        // Gson parses the JSON array into a raw list, and each element's toString() is used as a
        // file path, so the array is expected to hold path strings.
        val selectedImagesList = Gson().fromJson(selectedImagesJson, List::class.java)
        val uri = selectedImagesList.map {
            val uri = Uri.fromFile(File(it.toString()))
            Timber.tag("BatchScalingRepo").d(uri.toString())
            uri
        }

        val context = deps.application
        // The millisecond timestamp names the zip, so each run gets its own file unless two runs
        // start in the same millisecond.
        val tempLoc = "${context.externalCacheDir}/${System.currentTimeMillis()}.zip"
        val zipFile = File(tempLoc)
        if (!zipFile.exists()) {
            zipFile.createNewFile()
        }
        val zipOut = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))
        // The outer finally closes the zip stream even when an entry throws or a decode failure
        // ends the loop early.
        try {
        uri.forEachIndexed { index, imageUri ->
            val descriptor = context.contentResolver.openFileDescriptor(imageUri, "r")!!
            try {
            val bitmap = BitmapFactory.decodeStream(FileInputStream(descriptor.fileDescriptor))
            if (bitmap == null) {
                Timber.tag("BatchScalingRepo").e("Unable to decode $imageUri")
                scope.send(ArtError("Unable to decode $imageUri"))
                // forEachIndexed is inline, so this return leaves invoke itself: the remaining
                // images are skipped and nothing is uploaded, though both finally blocks still
                // close the descriptor and the zip.
                return
            }
            // The ratio is compared by exact double equality, so only images whose width divided
            // by height gives exactly one of these values are capped. For example, 1920x1080
            // matches 16.0 / 9.0, while 1921x1080 keeps its size.
            val ratio = bitmap.width.toDouble() / bitmap.height
            // Known aspect ratios are capped to a fixed target size, others keep their size
            val width = when (ratio) {
                1.0 -> if (bitmap.width <= 512) bitmap.width else 512
                9.0 / 16.0 -> if (bitmap.width <= 368) bitmap.width else 368
                16.0 / 9.0 -> if (bitmap.width <= 648) bitmap.width else 648
                4.0 / 3.0 -> if (bitmap.width <= 512) bitmap.width else 512
                1.5 -> if (bitmap.width <= 648) bitmap.width else 648
                else -> bitmap.width
            }
            // Height caps are picked per ratio, separately from width. For example, 1024x768 at
            // 4:3 becomes 512x384, and 1920x1080 becomes 648x368.
            val height = when (ratio) {
                1.0 -> if (bitmap.height <= 512) bitmap.height else 512
                9.0 / 16.0 -> if (bitmap.height <= 648) bitmap.height else 648
                16.0 / 9.0 -> if (bitmap.height <= 368) bitmap.height else 368
                4.0 / 3.0 -> if (bitmap.height <= 384) bitmap.height else 384
                1.5 -> if (bitmap.height <= 432) bitmap.height else 432
                else -> bitmap.height
            }
            Timber.d("$height $width")
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
            val byteStream = ByteArrayOutputStream()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream)
            val bytes = byteStream.toByteArray()
            // Entries are numbered from one by list position, so 1.jpg holds the first selected
            // image.
            zipOut.putNextEntry(ZipEntry("${index + 1}.jpg"))
            zipOut.write(bytes)
            } finally {
            descriptor.close()
            }
        }
        zipOut.flush()
        } finally {
        zipOut.close()
        }
        val zipPath = zipFile.path

        Timber.tag("BatchScalingRepo").d("Temp File At : $zipPath")

        // This rebuilds the same cache path as the zip just written.
        val uploadFile = File("${context.externalCacheDir}/${File(zipPath).name}")
        try {
            val upscaledZip = deps.settings.upload(uploadFile)
            // A failed Result is reported with the same message as a missing body.
            if (upscaledZip.isFailure) {
                Timber.tag("BatchScalingRepo").e("Response Body Null")
                scope.send(ArtError("Response Body Null"))
                return
            }
            upscaledZip.getOrNull()?.let {
                val scaledFile = deps.zipSource.writeZip(it)
                val dir = "${deps.application.filesDir}/"
                val dirFile = File(dir)
                if (!dirFile.exists()) {
                    dirFile.mkdirs()
                }
                // The zip is unpacked into filesDir, which is created first if absent, and the
                // returned list is sent inside ArtSuccess.
                val list = deps.zipSource.unzip(scaledFile, dir)
                scope.send(ArtSuccess(list))
            } ?: run {
                Timber.tag("BatchScalingRepo").e("Response Body Null")
                scope.send(ArtError("Response Body Null"))
            }
        } catch (e: IOException) {
            Timber.tag("BatchScalingRepo").e(e.toString())
            // An exception with a null message sends its string form instead.
            scope.send(ArtError(e.message ?: e.toString()))
        } catch (e: OutOfMemoryError) {
            Timber.tag("BatchScalingRepo").e(e.toString())
            scope.send(ArtError(e.message ?: e.toString()))
        }
    }
}
