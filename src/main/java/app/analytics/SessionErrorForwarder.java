/*
 * Receives errors reported by the session tracker and relays them to the dispatcher. The
 * dispatcher registers this forwarder only when it was given a non-null session tracker.
 */
package app.analytics;

import bd.b_2;

import com.microsoft.clarity.models.telemetry.ErrorType;

public final class SessionErrorForwarder implements callbacks.ErrorListener {
    public final AnalyticsEventDispatcher processor;

    public SessionErrorForwarder(AnalyticsEventDispatcher processor) {
        this.processor = processor;
    }

    @Override
    public final void onError(Exception exception, ErrorType errorType) {
        b_2.A(exception, "exception");
        b_2.A(errorType, "errorType");
        AnalyticsEventDispatcher.notifyError(this.processor, exception, errorType);
    }
}
