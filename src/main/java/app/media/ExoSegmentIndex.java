/*
 * Behavior depends on mode, and offset and value are shared state whose meaning changes with it.
 * maybeThrow treats value as a pending exception and offset as a deadline, so repeated failures
 * become one throw. The y9.h_2 methods cast value to b9.g_2, index its parallel arrays, and use
 * offset as a time shift. reset clears value in mode 4 and zeroes offset in every other mode.
 */
package app.media;

import android.os.SystemClock;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

import java.util.ArrayList;

public final class ExoSegmentIndex implements y9.h_2 {
    public final int mode;
    public long offset;
    public Object value;

    /**
     * Any mode but 3 starts with offset 0 and value ErrorReason.REASON_UNKNOWN. Mode 3 gets an
     * empty ArrayList, and offset keeps its default of 0.
     */
    public ExoSegmentIndex(int mode) {
        this.mode = mode;
        if (mode != 3) {
            this.offset = 0L;
            this.value = ErrorReason.REASON_UNKNOWN;
        } else {
            this.value = new ArrayList();
        }
    }

    // Keeps the first exception and rethrows it, with later ones suppressed, once 100 ms have passed
    public final void maybeThrow(Exception exception) {
        try {
            // Trace: a first call at 1000 ms with e1 stores it with a deadline of 1100. A call at
            // 1050 with e2 does nothing, and e2 is not kept. A call at 1120 with e3 attaches e3 to
            // e1 as suppressed and throws e1.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (this.value == null) {
                this.value = exception;
                this.offset = 100 + elapsedRealtime;
            }
            if (elapsedRealtime >= this.offset) {
                Exception first = (Exception) this.value;
                if (first != exception) {
                    try {
                        // A failure of the reflective addSuppressed call is swallowed, so the
                        // pending exception is still thrown.
                        Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(first, exception);
                    } catch (Exception ignored) {
                    }
                }
                Exception pending = (Exception) this.value;
                // Clearing value before the throw lets the next call open a new 100 ms window.
                this.value = null;
                throw pending;
            }
        } catch (Throwable thrown) {
            // Every throwable from the block, including the deliberate throw above, leaves through
            // sneakyThrow as the same object.
            throw sneakyThrow(thrown);
        }
    }

    @Override // y9.h_2
    public final long a(long index, long durationUs) {
        return ((b9.g_2) this.value).d[(int) index];
    }

    @Override // y9.h_2
    public final long b(long timeUs, long durationUs) {
        return 0L;
    }

    @Override // y9.h_2
    public final long c(long timeUs, long durationUs) {
        return -9223372036854775807L;
    }

    public final void reset() {
        switch (this.mode) {
            case 4:
                this.value = null;
                break;
            default:
                this.offset = 0L;
                break;
        }
    }

    @Override // y9.h_2
    public final z9.j_2 e(long index) {
        int position = (int) index;
        b9.g_2 chunkIndex = (b9.g_2) this.value;
        return new z9.j_2(null, chunkIndex.c[position], chunkIndex.b[position]);
    }

    @Override // y9.h_2
    public final long f(long timeUs, long durationUs) {
        // The query is shifted forward by offset to match the stored times in e, and getTimeUs
        // shifts them back. For example, e[2] of 5000000 with an offset of 1000000 reads as
        // 4000000.
        return ta.h0_2.f(((b9.g_2) this.value).e, timeUs + this.offset, true);
    }

    @Override // y9.h_2
    public final long getTimeUs(long index) {
        return ((b9.g_2) this.value).e[(int) index] - this.offset;
    }

    @Override // y9.h_2
    public final long l(long durationUs) {
        return ((b9.g_2) this.value).a;
    }

    @Override // y9.h_2
    public final boolean s() {
        return true;
    }

    @Override // y9.h_2
    public final long t() {
        return 0L;
    }

    @Override // y9.h_2
    public final long v(long timeUs, long durationUs) {
        return ((b9.g_2) this.value).a;
    }

    /**
     * Mode 4 leaves value null, which is the state maybeThrow needs in order to record a first
     * exception.
     */
    public ExoSegmentIndex() {
        this.mode = 4;
    }

    public ExoSegmentIndex(Clock clock) {
        this.mode = 5;
        Preconditions.i(clock);
        this.value = clock;
    }

    public ExoSegmentIndex(Object value, long offset, int mode) {
        this.mode = mode;
        this.value = value;
        this.offset = offset;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
