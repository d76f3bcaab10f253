/*
 * Ties one page session into the dispatcher's handler list. Errors go straight to the session's
 * reportError. Error display frames are written to the page recorder's event store as timed error
 * events.
 */
package app.analytics;

import bd.b_2;

import com.microsoft.clarity.models.PayloadMetadata;
import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.display.ErrorDisplayFrame;
import com.microsoft.clarity.models.ingest.mutation.MutationErrorEvent;
import com.microsoft.clarity.models.telemetry.ErrorType;

import logging.Logger2;

import storage.AssetTransport;

public final class ErrorFrameHandler implements callbacks.ErrorListener {
    public final ErrorSink pageSession;

    public ErrorFrameHandler(ErrorSink errorSink) {
        this.pageSession = errorSink;
    }

    @Override
    public final void onError(Exception exception, ErrorType errorType) {
        b_2.A(exception, "exception");
        b_2.A(errorType, "errorType");
        this.pageSession.reportError(exception, errorType);
    }

    public final void handleErrorFrame(ErrorDisplayFrame errorDisplayFrame) {
        PageRecorder pageRecorder = (PageRecorder) this.pageSession.recorder;
        // Frames older than the page start, or arriving before session metadata exists, are
        // dropped without a log.
        if (pageRecorder.sessionMetadata == null || errorDisplayFrame.getTimestamp() < pageRecorder.pageStartTimestamp) {
            return;
        }
        if (!pageRecorder.isPayloadLimitExceeded()) {
            // Times are relative to the page start: a start of 1000 and a frame at 1250 give 250.
            // That value is used for activity tracking, the payload duration and the stored event.
            long timestamp = errorDisplayFrame.getTimestamp() - pageRecorder.pageStartTimestamp;
            String activityName = errorDisplayFrame.getActivityName();
            pageRecorder.trackActivity(errorDisplayFrame.getActivityId(), timestamp, activityName);
            pageRecorder.payloadMetadata.updateDuration(timestamp);
            SessionMetadata sessionMetadata = pageRecorder.sessionMetadata;
            b_2.x(sessionMetadata);
            String sessionId = sessionMetadata.getSessionId();
            PayloadMetadata payloadMetadata = pageRecorder.payloadMetadata;
            MutationErrorEvent mutationErrorEvent = new MutationErrorEvent(timestamp);
            AssetTransport assetTransport = (AssetTransport) pageRecorder.transport;
            b_2.A(sessionId, "sessionId");
            b_2.A(payloadMetadata, "payloadMetadata");
            assetTransport.store(assetTransport.eventsStore, sessionId, payloadMetadata, mutationErrorEvent.serialize());
            return;
        }
        // Reached only when the payload limit is exceeded; the frame is not stored.
        Logger2.debug("Dropping Error Frame because current page payload count has been exceeded");
    }
}
