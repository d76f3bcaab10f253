/*
 * Watches the frames passed to a detector and logs a warning when frames with format -1 arrive
 * often. It keeps the timestamps of the last five such frames in a queue. When those five span
 * under five seconds and no warning was allowed in the past five seconds, it logs one. All of this
 * state is per instance and is read and written without locking.
 */
package app.mlkit;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import frames.InputFrame;

/**
 * Warns when camera frames seem to be streamed to ML Kit as bitmaps.
 */
public final class StreamingFormatChecker {
    public static final GmsLogger LOGGER = new GmsLogger("StreamingFormatChecker");

    /**
     * Holds at most five elapsed-realtime stamps, oldest first.
     */
    public final LinkedList frameTimestamps = new LinkedList<>();
    /**
     * -1 means no warning yet; otherwise this is the time the last warning was allowed, and it is
     * set even when the log level then suppresses the message.
     */
    public long lastWarningTimeMs = -1L;

    // Warns at most once every five seconds when five such frames arrive within five seconds.
    public final void onFrameReceived(InputFrame inputFrame) {
        long uptimeMillis;
        // Frames with any other format return at once and leave the window untouched.
        if (inputFrame.format != -1) {
            return;
        }

        uptimeMillis = SystemClock.elapsedRealtime();
        frameTimestamps.add(Long.valueOf(uptimeMillis));

        // Trimming after each add keeps the window at the latest five frames.
        if (frameTimestamps.size() > 5) {
            frameTimestamps.removeFirst();
        }

        if (frameTimestamps.size() == 5) {
            Long oldest = (Long) frameTimestamps.peekFirst();
            Preconditions.checkNotNull(oldest);
            // Example: stamps 1000, 2000, 3000, 4000 and 5900 span 4900 ms, which is under 5000,
            // so a warning may follow.
            if (uptimeMillis - oldest < 5000L) {
                long lastWarning = lastWarningTimeMs;
                if (lastWarning == -1L ||
                        uptimeMillis - lastWarning >=
                                TimeUnit.SECONDS.toMillis(5L)) {
                    lastWarningTimeMs = uptimeMillis;
                    GmsLogger logger = LOGGER;
                    if (Log.isLoggable(logger.a, 5)) {
                        String prefix = logger.b;
                        String message = "ML Kit has detected that you seem to pass camera frames to the "
                                + "detector as a Bitmap object. This is inefficient. Please use YUV_420_888 "
                                + "format for camera2 API or NV21 format for (legacy) camera API and "
                                + "directly pass down the byte array to ML Kit.";
                        message = prefix == null ? message : prefix.concat(message);
                        Log.w("StreamingFormatChecker", message);
                    }
                }
            }
        }
    }
}
