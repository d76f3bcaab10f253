package encoding

import java.io.File

/** The options of one encode call. */
class EncodeOptions

/** Writes a value into a file; true when it was written. */
interface FileEncoder {
    fun encode(o: Any?, file: File, options: EncodeOptions): Boolean
}
