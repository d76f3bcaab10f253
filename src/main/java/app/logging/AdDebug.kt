package app.logging

import android.util.Log

/**
 * Writes one line to android.util.Log under the tag that [AppLogger.tag] named last.
 */
object AdDebug {
    @JvmStatic
    @JvmOverloads
    fun log(message: String? = null) {
        val tag = AppLogger.takeTag()
        Log.d(tag, message ?: AppLogger.takeMessage())
    }

    @JvmStatic
    fun traceWarning() {
        Log.w(AppLogger.takeTag(), AppLogger.takeMessage())
    }

    @JvmStatic
    fun logError() {
        Log.e(AppLogger.takeTag(), AppLogger.takeMessage())
    }
}
