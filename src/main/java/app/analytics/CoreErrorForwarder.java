/*
 * Receives errors raised through the core event listener registry and forwards the exception and
 * its error type to the dispatcher, which relays them to every page handler.
 */
package app.analytics;

import bd.b_2;

import com.microsoft.clarity.models.telemetry.ErrorType;

public final class CoreErrorForwarder implements callbacks.ErrorListener {
    public final AnalyticsEventDispatcher processor;

    public CoreErrorForwarder(AnalyticsEventDispatcher processor) {
        this.processor = processor;
    }

    @Override
    public final void onError(Exception exception, ErrorType errorType) {
        b_2.A(exception, "exception");
        b_2.A(errorType, "errorType");
        AnalyticsEventDispatcher.notifyError(this.processor, exception, errorType);
    }
}
