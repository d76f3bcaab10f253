/*
 * Reports an exception to the manager under an error type picked by tag: 0 means script injection,
 * any other tag means script restart.
 */
package app.handlers

import com.microsoft.clarity.models.telemetry.ErrorType

class ClarityErrorCallback(
    val manager: ClarityManager,
    val tag: Int,
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        when (tag) {
            0 -> manager.reportError(e, ErrorType.ClarityJsInjection)
            else -> manager.reportError(e, ErrorType.ClarityJsRestart)
        }
    }
}
