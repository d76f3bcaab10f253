/*
 * Receives errors from the view hierarchy error listener holder and forwards each exception, with
 * its error type, to the dispatcher's handlers through notifyError.
 */
package app.analytics;

import bd.b_2;

import com.microsoft.clarity.models.telemetry.ErrorType;

public final class ViewHierarchyErrorForwarder implements callbacks.ErrorListener {
    public final AnalyticsEventDispatcher processor;

    public ViewHierarchyErrorForwarder(AnalyticsEventDispatcher processor) {
        this.processor = processor;
    }

    @Override
    public final void onError(Exception exception, ErrorType errorType) {
        b_2.A(exception, "exception");
        b_2.A(errorType, "errorType");
        AnalyticsEventDispatcher.notifyError(this.processor, exception, errorType);
    }
}
