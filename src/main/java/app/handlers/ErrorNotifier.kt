/*
 * Fans one exception out to each listener the holder has, under one error type chosen by tag.
 */
package app.handlers

import com.microsoft.clarity.models.telemetry.ErrorType

// Tag 0 reports touch capture failures, any other tag reports window callback failures.
class ErrorNotifier(
    val owner: ErrorListenerHolder,
    val tag: Int,
) : (Exception) -> Unit {

    override fun invoke(e: Exception) {
        when (tag) {
            0 -> {
                // Reads owner.listeners on each call, so an empty list drops the exception without
                // a report.
                for (forwarder in owner.listeners) {
                    forwarder.report(e, ErrorType.CapturingTouchEvent)
                }
            }
            else -> {
                for (forwarder in owner.listeners) {
                    forwarder.report(e, ErrorType.SettingWindowCallback)
                }
            }
        }
    }
}
