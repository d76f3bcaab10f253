// Stand-in for the Clarity SDK's internal logger (not served here), as app.network.NetworkHelper
// calls it: verbose lines and errors go to android.util.Log under the tag "Clarity".
package diagnostics

import android.util.Log
import com.microsoft.clarity.models.LogLevel

object Logger {
    @JvmStatic
    fun v(message: String) {
        Log.v("Clarity", message)
    }

    @JvmStatic
    fun isEnabled(level: LogLevel): Boolean = level >= LogLevel.Warning

    @JvmStatic
    fun format(message: String?): String = message ?: ""
}
