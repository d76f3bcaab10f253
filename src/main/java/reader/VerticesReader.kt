package reader

import com.microsoft.clarity.models.display.common.Vertices

/** The stream a recorded picture's vertices are read from. */
interface ByteReader

/** Reads one vertices record (com.bumptech.glide.d_2 is the base of such readers). */
interface VerticesReader {
    fun d(reader: ByteReader): Vertices
}
