package app.imaging

import java.io.File

/** Sends a file to the server and answers the reply's bytes (the batch upscale's zip upload). */
interface ImageUploader {
    suspend fun upload(file: File): Result<ByteArray>
}
