/*
 * Seek map built from a stream length, a data start position and header.f and header.c, all passed
 * on to b9.h_2; getTimeUs turns a byte position into a time by straight proportion.
 */
package media.seek;

import media.seek.f_2;

public final class ConstantBitrateSeekMap extends b9.h_2 implements f_2 {
    public ConstantBitrateSeekMap(
            long streamLength,
            long dataStartPosition,
            y8.b_2 header,
            boolean allowSeeking) {
        super(streamLength, dataStartPosition, header.f, header.c, allowSeeking);
    }

    @Override
    public final long c() {
        return -1L;
    }

    @Override
    public final long getTimeUs(long position) {
        // Positions before b clamp to 0. The byte count is multiplied by 8 and by 1000000 before
        // dividing by e. With b 200, e 64000 and position 1000, the result is 800*8*1000000/64000
        // = 100000.
        return Math.max(0L, position - b) * 8 * 1000000 / e;
    }
}
