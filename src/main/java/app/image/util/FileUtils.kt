package app.image.util

import android.content.Context
import java.io.File

/** Files of the app's own picture folder (DI index 19). */
class FileUtils(val context: Context) {

    /**
     * Copies the picture at imagePath, upright and at most 2000 px on its longer side, into the
     * app's "Pictures/Imagine" folder under fileName; null when it can't.
     */
    suspend fun saveFile(imagePath: String, fileName: String): File? =
        resizeAndSaveImage(imagePath, 100, fileName)
}

