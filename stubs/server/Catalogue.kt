// Stand-in for the server of catalogue pictures that the app reads under Settings.getSettingS() (the server
// itself can't be had): placeholder pictures (PNG bytes, one solid shape each) under the paths that
// res/raw/remote_config.json names, kept in stubs/server/catalogue. Part of GenerationServer, which answers
// GET <path> with them.
package standin.server

import java.io.File

object Catalogue {
    /** The folder of pictures, found from the repo root or from build/, where the tests run. */
    private val folder: File? = listOf("stubs/server/catalogue", "../stubs/server/catalogue").map(::File).firstOrNull { it.isDirectory }

    /** The picture's bytes under [path] (as "styles/oil.webp"), or null when there is none. */
    fun picture(path: String): ByteArray? {
        val root = folder ?: return null
        val file = File(root, path.removePrefix("/"))
        if (!file.canonicalPath.startsWith(root.canonicalPath + File.separator) || !file.isFile) return null
        return file.readBytes()
    }
}
