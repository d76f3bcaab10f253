/*
 * Error callback that switches on id: with 0 it reports the exception to the PageState as a
 * ReportMetricsWorker error, and with any other id it only writes the message, then the stack
 * trace, to Logger2.
 */
package app.errorreport

import com.microsoft.clarity.models.telemetry.ErrorType
import utils.Logger2

class ErrorHandlerLambda(
    val reporter: PageState,
    val id: Int
) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        when (id) {
            0 -> {
                reporter.reportError(
                    e,
                    ErrorType.ReportMetricsWorker, null
                )
            }
            else -> {
                Logger2.d(
                    e.message
                )
                Logger2.d(
                    e.stackTraceToString()
                )
            }
        }
    }
}
