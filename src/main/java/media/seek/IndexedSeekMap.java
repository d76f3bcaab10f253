/*
 * Seek map over two FrameListener lists, times and positions, always read at the same index.
 * getSeekPoints returns the entry at the index h0_2.c gives for a time, plus the entry after it.
 * getTimeUs maps a position back to the time at its index. The constructor seeds the lists with 0
 * and firstPos. durationUs is the only mutable field.
 */
package media.seek;

import b9.w_2;
import b9.y_2;

import app.adapter.FrameListener;
import media.seek.f_2;
import ta.h0_2;

public final class IndexedSeekMap implements f_2 {
    public final FrameListener positionsList;
    public final long firstTimeUs;
    public final FrameListener timesList;
    public long durationUs;

    /**
     * The argument order differs from the field order: startUs, the third argument, becomes
     * firstTimeUs, which c() returns.
     */
    public IndexedSeekMap( long durationUs, long firstPos, long startUs) {
        this.durationUs = durationUs;
        this.firstTimeUs = startUs;
        timesList = new FrameListener(8);
        positionsList = new FrameListener(8);
        timesList.e(0L);
        positionsList.e(firstPos);
    }

    /**
     * True when timeUs is less than 100000 past the time at index d - 1, or anywhere before it.
     * With that time at 5000000, 5050000 gives true and 5100000 gives false.
     */
    public final boolean isNearLastSample( long timeUs) {
        FrameListener frameListener = this.timesList;
        return timeUs - frameListener.j((frameListener.d) - 1) < 100000;
    }

    @Override
    public final long c() {
        return this.firstTimeUs;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final w_2 getSeekPoints(long timeUs) {
        FrameListener frameListener = this.timesList;
        int index = h0_2.c(frameListener, timeUs);
        long pointTimeUs = frameListener.j(index);
        y_2 seekPoint = new y_2(pointTimeUs,
                this.positionsList.j(index));
        // An exact hit or the last indexed point needs no second seek point.
        if (pointTimeUs == timeUs
                || index == this.timesList.d - 1) {
            return new w_2(seekPoint, seekPoint);
        }
        // For example, times 0, 1000000, 2000000 with positions 100, 5000, 9000, and index 1 for
        // 1500000, give (1000000, 5000) and (2000000, 9000).
        return new w_2(seekPoint, new y_2(
                this.timesList.j(index + 1),
                this.positionsList.j(index + 1)));
    }

    @Override
    public final long getTimeUs(long position) {
        int index = h0_2.c(this.positionsList, position);
        return this.timesList.j(index);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
