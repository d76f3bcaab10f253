/*
 * Receives errors reported through the analytics registry and hands each one, with its error type,
 * to the dispatcher, which passes it on to every registered page handler.
 */
package app.analytics;

import bd.b_2;

import com.microsoft.clarity.models.telemetry.ErrorType;

public final class AnalyticsErrorForwarder implements callbacks.ErrorListener {
    public final AnalyticsEventDispatcher processor;

    public AnalyticsErrorForwarder(AnalyticsEventDispatcher processor) {
        this.processor = processor;
    }

    @Override
    public final void onError(Exception exception, ErrorType errorType) {
        b_2.A(errorType, "errorType");
        AnalyticsEventDispatcher.notifyError(this.processor, exception, errorType);
    }
}
