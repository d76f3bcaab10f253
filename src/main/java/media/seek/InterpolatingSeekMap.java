/*
 * Seek map that converts between time and position by linear interpolation over two reference
 * arrays, returning the same seek point on both sides. getSeekPoints clamps the time to
 * 0..durationUs with h0_2.j, passes it through h0_2.W, interpolates, and applies h0_2.L to the
 * key. getTimeUs runs the interpolation with the arrays swapped.
 */
package media.seek;

import android.util.Pair;

import b9.w_2;
import b9.y_2;

import media.seek.f_2;
import ta.h0_2;

public final class InterpolatingSeekMap implements f_2 {
    public final long[] positionsBytes;
    public final long durationUs;
    public final long[] timesUs;

    /**
     * With no duration given, an empty positions array makes this throw, because the last element
     * is read.
     */
    public InterpolatingSeekMap( long[] times, long[] positions, long duration) {
        this.timesUs = times;
        this.positionsBytes = positions;
        // Without a given duration, the last reference entry is used.
        this.durationUs = duration == -9223372036854775807L ? h0_2.L(positions[positions.length - 1]) : duration;
    }

    // Linearly interpolates between the reference entries around the given value.
    public static Pair interpolate( long store, long[] length, long[] index) {
        double ratio;
        // floor is the index h0_2.f picks in length for store. index must have at least as many
        // entries as length, because it is read at floor and floor + 1.
        int floor =
                h0_2
                        .f(length, store, true);
        long floorKey = length[floor];
        long floorValue = index[floor];
        int next =
                floor + 1;
        // Past the last entry, the pair is that entry's key and value, not store.
        if (next == length.length) {
            return Pair.create(
                    Long.valueOf(floorKey), Long.valueOf(floorValue));
        }
        long nextKey = length[next];
        // Equal neighbouring keys would divide by zero, so the ratio is 0 and floorValue is
        // returned.
        if (nextKey == floorKey) {
            ratio = 0.0d;
        } else {
            ratio = (store - ((double) floorKey)) / (nextKey - floorKey);
        }
        // With length 0, 1000, 2000, index 0, 500, 1500, store 1500 and floor 1, the ratio is 0.5
        // and the pair is (1500, 1000); the long cast truncates toward zero.
        return Pair.create(
                Long.valueOf(store), Long.valueOf(floorValue + (
                        (long) (ratio * (index[next] - floorValue)))));
    }

    @Override
    public final long c() {
        return -1L;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final w_2 getSeekPoints(long timeUs) {
        // Here the positions array supplies the keys and the times array the values, the reverse
        // of getTimeUs.
        Pair pair = interpolate(
                h0_2.W(h0_2.j(timeUs, 0L, this.durationUs)),
                this.positionsBytes,
                this.timesUs);
        y_2 seekPoint = new y_2(h0_2.L(
                ((Long) pair.first).longValue()), ((Long) pair.second).longValue());
        return new w_2(seekPoint, seekPoint);
    }

    @Override
    public final long getTimeUs(long position) {
        return h0_2.L(((Long) interpolate(position, this.timesUs, this.positionsBytes).second).longValue());
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
