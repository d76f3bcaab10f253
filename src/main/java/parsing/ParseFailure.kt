package parsing

import java.io.IOException

/** A failure to parse content; createMalformed marks malformed content. */
class ParseFailure(message: String?, cause: Throwable?, val contentIsMalformed: Boolean) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun createMalformed(message: String?, cause: Throwable?): ParseFailure = ParseFailure(message, cause, true)
    }
}
