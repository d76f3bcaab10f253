// Stand-in for Microsoft Clarity's internal logger (com.microsoft.clarity:clarity), called by the SDK's
// network and tracing helpers merged into app.network.NetworkHelper. Clarity's logging is off here:
// no level is enabled and verbose lines are dropped.
package diagnostics

import com.microsoft.clarity.models.LogLevel

object Logger {
    @JvmStatic
    fun isEnabled(level: LogLevel): Boolean = false

    @JvmStatic
    fun v(message: String?) {
    }

    @JvmStatic
    fun format(message: String?): String? = message
}
