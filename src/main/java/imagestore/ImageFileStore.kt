package imagestore

import android.app.Application
import java.io.File
import java.util.zip.ZipInputStream

/**
 * The zip files of the batch upscale: keeps the server's reply as a zip in the cache and unpacks
 * it (DI index 16).
 */
class ImageFileStore(private val application: Application) {

    /** Writes the reply bytes to a zip file in the external cache and returns that file. */
    fun writeZip(bytes: ByteArray): File {
        val file = File(application.externalCacheDir, "${System.currentTimeMillis()}_scaled.zip")
        file.writeBytes(bytes)
        return file
    }

    /** Unpacks each entry of zipFile into dir and returns the paths of the files written. */
    fun unzip(zipFile: File, dir: String): List<String> {
        val paths = arrayListOf<String>()
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            generateSequence { zip.nextEntry }.filter { !it.isDirectory }.forEach { entry ->
                val file = File(dir, File(entry.name).name)
                file.outputStream().use { zip.copyTo(it) }
                paths.add(file.path)
            }
        }
        return paths
    }
}
