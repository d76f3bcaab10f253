/*
 * Adapts a plain function to ErrorListener by forwarding each exception and type to handler
 * unchanged.
 */
package app.errorreport

import callbacks.ErrorListener
import com.microsoft.clarity.models.telemetry.ErrorType

class ErrorHandlerAdapter(
    val handler: (Exception, ErrorType) -> Unit
) : ErrorListener {
    override fun onError(exception: Exception, type: ErrorType) {
        handler(exception, type)
    }
}
