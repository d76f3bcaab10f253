package storage

/** Files kept by id: pathFor names the file, readBytes reads it. */
interface FileStore {
    fun pathFor(id: String): String

    fun readBytes(id: String): ByteArray
}
