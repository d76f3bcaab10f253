/*
 * Downloads an image from a URL, decodes it into a Bitmap, writes it as a JPEG into the app's
 * external cache directory, then passes that file to resizeAndSaveImage and returns the path it
 * produces. A malformed URL, an IOException during the fetch or data that BitmapFactory cannot
 * decode each end the call early with null.
 */
package app.fenvalio

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.image.util.FileUtils
import app.image.util.resizeAndSaveImage
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageDownloader2 constructor(
    private val application: Application,
    private val fileUtils: FileUtils
) {

    suspend fun downloadImage(imageUrl: String): String? {
        val url: URL? = try {
            URL(imageUrl)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }

        // The malformed URL was already logged, so stop here with null.
        url ?: return null
        val bitmap: Bitmap? = try {
            val connection: HttpURLConnection =
                (url.openConnection() as HttpURLConnection)
            // The inner finally disconnects even when reading throws, and the outer catch then
            // turns the IOException into a null bitmap.
            try {
                connection.connect()
                val inputStream: InputStream = connection.inputStream
                val bufferedInputStream: BufferedInputStream =
                    BufferedInputStream(inputStream)
                // use closes the buffered stream after decoding; decodeStream gives null for
                // undecodable data, which the check below treats as a failure.
                bufferedInputStream.use { BitmapFactory.decodeStream(it) }
            } finally {
                connection.disconnect()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        bitmap ?: return null

        //auto generate name
        val timestamp = System.currentTimeMillis()
        val fileName = "$timestamp.jpg"

        val fileDirectory = File(application.externalCacheDir.toString())

        val file = File(fileDirectory, fileName)


        val fileOutputStream = FileOutputStream(file)
        // Quality 100 is the highest JPEG setting, and use closes the file stream once compression
        // finishes.
        fileOutputStream.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }

        val imagePath = file.absolutePath

        // Only the resize step runs on the IO dispatcher; a null result from it becomes the
        // method's return value.
        val savedUri = withContext(Dispatchers.IO) {
            fileUtils.resizeAndSaveImage(
                imagePath,
                100,
                "prompt_generator_temp.jpeg"
            )?.absolutePath
        }
        return savedUri
    }

}
