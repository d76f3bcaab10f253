package app.download

/**
 * The file type a user saves images as: the gallery save takes its MIME type, its file
 * extension and its compression format from it.
 */
enum class DownloadSource(val extension: String, val mimeType: String) {
    JPG("jpg", "image/jpeg"),
    PNG("png", "image/png"),
    WEBP("webp", "image/webp"),
}
