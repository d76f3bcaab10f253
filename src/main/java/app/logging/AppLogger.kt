package app.logging

import android.util.Log

/**
 * Names the tag (and, where given, the message) of the next line that [AdDebug] writes to
 * android.util.Log. The tag is kept per thread and used once.
 */
object AppLogger {
    private val nextTag = ThreadLocal<String>()
    private val nextMessage = ThreadLocal<String>()

    @JvmStatic
    @JvmOverloads
    fun tag(tag: String, message: String? = null) {
        nextTag.set(tag)
        nextMessage.set(message)
    }

    /** Writes an error line with its throwable at once, under the tag named last. */
    @JvmStatic
    fun e(message: String, throwable: Throwable) {
        Log.e(takeTag(), message, throwable)
    }

    internal fun takeTag(): String {
        val tag = nextTag.get() ?: "AppLogger"
        nextTag.remove()
        return tag
    }

    internal fun takeMessage(): String {
        val message = nextMessage.get() ?: ""
        nextMessage.remove()
        return message
    }
}
