package app.image.util

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.graphics.drawable.toBitmap
import com.mirator.aiart.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import app.download.DownloadSource

/**
 * This function saves the image located at [uri] to the public "Pictures" folder of the device.
 * A watermark is drawn on the image unless [isSubscribed] is true.
 * @param path Suffix of the destination folder name. If empty, the image is saved to "Imagine/", otherwise to "Imagine/Imagine_[path]".
 * @param format Output format; gives the MIME type, the file extension and the compression format.
 * @return A [Pair] of the success flag and the [Uri] of the saved image ([Uri.EMPTY] on failure).
 */
suspend fun saveBitmapToGallery(
    contextHolder: ContextHolder,
    uri: Uri,
    isSubscribed: Boolean,
    path: String = "",
    format: DownloadSource,
): Pair<Boolean, Uri> {
    try {
        val inputStream = contextHolder.context.contentResolver.openInputStream(uri)
        // OutOfMemoryError, FileNotFoundException, a missing stream or undecodable data give
        // (false, EMPTY); any other exception reaches the caller.
        val originalBitmap = inputStream?.use { BitmapFactory.decodeStream(it) } ?: return Pair(false, Uri.EMPTY)
        // A Canvas needs a mutable bitmap, so the watermark is drawn on an ARGB_8888 copy.
        val bitmapCopy = originalBitmap.copy(Bitmap.Config.ARGB_8888, true)

        val context = contextHolder.context

        // Draw a watermark on the bottom left of the
        // bitmap.
        if(!isSubscribed) {
            val canvas = android.graphics.Canvas(bitmapCopy)
            var mIcon12: Drawable = context.resources.getDrawable(
                R.drawable.imagine_watermark, context.theme
            )
            // Scale the watermark relative to the width of the image.
            val mIcon3_1 = mIcon12.toBitmap(
                (bitmapCopy.width / 3.5).toInt(),
                (bitmapCopy.width / 3.5 / 2.7).toInt()
            )
            // This keeps a 15 px margin from the left and bottom edges.
            canvas.drawBitmap(
                mIcon3_1,
                15f,
                (bitmapCopy.height - (mIcon3_1.height + 15)).toFloat(),
                null
            )
        }

        // An empty path gives Pictures/Imagine/, and "x" gives Pictures/Imagine/Imagine_x.
        val storagePath = if(path.isEmpty()) { "Imagine/" } else "Imagine/Imagine_$path"

        val resolver = context.contentResolver
        // The file name is a random number from 0 to 99,999,999.
        val uniqueInteger = (0 until 100_000_000).random()

        val filename = uniqueInteger.toString()

        // For Android 10 (API 29) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, format.mimeType)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + storagePath)
                // IS_PENDING hides the entry from other apps until the bytes are written. It is
                // cleared below.
                put(MediaStore.MediaColumns.IS_PENDING, true)
            }

            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: return Pair(false, Uri.EMPTY)

            // Formats other than JPG, PNG and WEBP are written as PNG.
            val compressFormat = when (format) {
                DownloadSource.JPG -> Bitmap.CompressFormat.JPEG
                DownloadSource.PNG -> Bitmap.CompressFormat.PNG
                DownloadSource.WEBP -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.PNG
            }

            resolver.openOutputStream(imageUri).use {
                if (it != null) {
                    bitmapCopy.compress(compressFormat, 100, it)
                }
            }

            contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
            resolver.update(imageUri, contentValues, null, null)

            return Pair(true, imageUri)

        } else {
            // For Android versions below 10 (API 28 and below)
            val Imagine = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + storagePath)
            // Below API 29, the file is written directly into public Pictures and then registered
            // by its absolute path.
            if(!Imagine.exists()) { /*If the Imagine folder does not exists then make the Imagine folder */
                Imagine.mkdirs()/* Make a directory*/
            }
            val txt = "$filename.${format.extension}"

            val file = File(Imagine, txt)
            val compressFormat = when (format) {
                DownloadSource.JPG -> Bitmap.CompressFormat.JPEG
                DownloadSource.PNG -> Bitmap.CompressFormat.PNG
                DownloadSource.WEBP -> Bitmap.CompressFormat.WEBP
                else -> Bitmap.CompressFormat.PNG
            }
            FileOutputStream(file).use {
                bitmapCopy.compress(compressFormat, 100, it)
            }

            // Register the new file in the MediaStore
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.MIME_TYPE, format.mimeType)
                put(MediaStore.Images.Media.DATA, file.absolutePath)
            }
            // If registration fails, failure is returned, but the written file stays on disk.
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return Pair(false, Uri.EMPTY)

            return Pair(true, imageUri)
        }
    } catch (e: OutOfMemoryError) {
        return Pair(false, Uri.EMPTY)
    } catch (e: FileNotFoundException) {
        return Pair(false, Uri.EMPTY)
    }
}
