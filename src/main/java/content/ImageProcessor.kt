/*
 * Sends a picture, given by its content Uri, through an upload service and stores the image that
 * comes back as a private file exposed through a FileProvider Uri. uploadImage decodes the source
 * and writes a mutable ARGB_8888 copy to a file. It then uploads that file, decodes the response
 * body bytes into a bitmap and passes it to saveToTempUri. From the upload onward, any exception,
 * including a null bitmap from undecodable bytes, makes uploadImage return null.
 */
package content

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.content.FileProvider
import io.ktor.client.call.body
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import app.logging.AdDebug
import app.logging.AppLogger
import imagefiles.saveBitmapToFile
import upload.UploadRepository as ImageApi

class ImageProcessor(
    val ktorClient: ImageApi,
    val app: Application
) {
    suspend fun uploadImage(uri: Uri): Uri? {
        val inputStream = app.contentResolver.openInputStream(uri)
        // Opening, decoding, copying and writing the source happen before the try block, so
        // failures there reach the caller instead of becoming a null result.
        val inputBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
        val mutableBitmap: Bitmap = inputBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val imageFile = saveBitmapToFile(app, mutableBitmap)
        val absolutePath = imageFile.absolutePath
        AppLogger.tag("saad")
        absolutePath.toString()
        AdDebug.log()
        try {
            val response = ktorClient.uploadImage(imageFile)
            val imageData: ByteArray = response.body()
            val decodeByteArray = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
            AppLogger.tag("saad")
            decodeByteArray.width.toString()
            decodeByteArray.height
            AdDebug.log()
            return saveToTempUri(decodeByteArray)
        } catch (e: Exception) {
            AppLogger.tag("saad")
            e.message.toString()
            AdDebug.log()
            return null
        }
    }

    fun saveToTempUri(bitmap: Bitmap): Uri {
        val context = app
        val tempUri: Uri
        try {
            val outputStream: FileOutputStream
            // The name is a random number from 0 to 1000000 inclusive. Two saves can therefore
            // draw the same name, and the later one overwrites the earlier file in TempImages.
            val fileName = "${IntRange(0, 1000000).random()}.jpg"
            val tempFile = File(context.filesDir, "TempImages")

            if (!tempFile.exists()) {
                tempFile.mkdirs()
            }

            val image = File(tempFile, fileName)

            outputStream = FileOutputStream(image)

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
            // The authority is the package name plus ".provider". It must match a FileProvider
            // declared with access to the TempImages folder under filesDir, or getUriForFile
            // throws.
            tempUri = FileProvider.getUriForFile(
                context, "${context.packageName}.provider",
                image
            )
            AppLogger.tag("saad")
            tempUri.toString()
            AdDebug.log()
        } catch (e: IOException) {
            e.printStackTrace()

            AppLogger.tag("saad")
            e.message.toString()
            AdDebug.log()
            return Uri.parse("")
        }
        return tempUri

    }


}
