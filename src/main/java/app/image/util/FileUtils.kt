package app.image.util

import android.content.Context
import java.io.File

/**
 * Keeps picked and downloaded photos as JPEG files in the app's Pictures/Imagine folder (DI
 * index 19).
 */
class FileUtils(val context: Context) {

    /** Rotates, shrinks and stores the image at imagePath under fileName; null when that fails. */
    suspend fun saveFile(imagePath: String, fileName: String): File? =
        resizeAndSaveImage(imagePath, 100, fileName)
}
