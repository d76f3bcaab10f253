/*
 * Builds log events stamped with time and settings, then records them with a sequence number and a
 * link to the previously recorded event before handing them to the sink. recordEvent is
 * synchronized so numbering and the last-event record stay consistent across threads.
 */
package analytics;

import android.os.SystemClock;

public final class EventFactory {
    public final com.google.android.gms.internal.ads.l2_2 eventSink;
    public final BatchResultUiState config;
    public final SaveAction lastEvent;
    /**
     * Next sequence number; starts at 1 and advances only for non-USAGES events.
     */
    public int sequenceNumber = 1;
    public long startTime;
    public EventFactory(BatchResultUiState config, com.google.android.gms.internal.ads.l2_2 eventSink) {
        this.lastEvent = new SaveAction();
        this.config = config;
        this.eventSink = eventSink;
    }

    public final LogEvent createEvent(LogEventType eventType, String name) {
        ResultCallback2 settings = this.config.snapshot();
        LogEvent event = new LogEvent();
        event.sdkInfo = BatchResultUiState.sdkInfo;
        event.type = eventType;
        event.name = name;
        // With synced server time, time is the server's and systemTime the device clock; otherwise
        // device clock plus elapsed uptime.
        if (ServerTime.synced) {
            event.time = ServerTime.currentTime();
            event.systemTime = System.currentTimeMillis();
        } else {
            event.time = System.currentTimeMillis();
            event.uptime = SystemClock.elapsedRealtime();
        }
        event.appInfo = settings.appInfo;
        event.deviceInfo = settings.deviceInfo;
        event.userInfo = settings.userInfo;
        return event;
    }

    public final synchronized void recordEvent(LogEvent event) {
        // USAGES events get no sequence and never replace the last event.
        if (event.type != LogEventType.USAGES) {
            int sequence = this.sequenceNumber;
            this.sequenceNumber = sequence + 1;
            event.sequence = sequence;
            SaveAction previous = this.lastEvent;
            // The first recorded event gets no previous link, since lastEvent's type is still
            // null.
            if (previous.type != null) {
                event.previous = previous.build();
            }
            SaveAction current = this.lastEvent;
            current.type = event.type;
            current.name = event.name;
            current.dimensions = event.dimensions;
        }
        this.eventSink.c(event.build());
    }
}
