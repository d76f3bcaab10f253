// Stand-in for Microsoft Clarity's internal error reporter holder (com.microsoft.clarity:clarity): the
// SDK reports its own failures through it. Nothing sets a reporter here, so nothing is reported.
package telemetry

import com.microsoft.clarity.models.telemetry.ErrorType

object TelemetryHub {
    @JvmStatic
    var reporter: Reporter? = null

    fun interface Reporter {
        fun report(exception: Exception, type: ErrorType)
    }
}
