package app.digest;

/** Holds the MD5 chaining state, byte count and block buffer. */
public final class Md5Digest {

    public final int[] state;
    public long byteCount;
    public final byte[] buffer;
    public boolean initialized = true;

    public Md5Digest() {
        this.state = new int[4];
        this.buffer = new byte[64];
        // The constructor relies on reset to load the chaining values.
        reset();
    }

    /** Restores the MD5 initial state and clears the byte count. */
    public final void reset() {
        state[0] = MD5_INITIAL_STATE[0];
        state[1] = MD5_INITIAL_STATE[1];
        state[2] = MD5_INITIAL_STATE[2];
        state[3] = MD5_INITIAL_STATE[3];
        // The block buffer is left as it is; only the count restarts.
        byteCount = 0;
    }

    /**
     * The standard MD5 initial words A, B, C and D, in that order.
     */
    static final int[] MD5_INITIAL_STATE = {0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476};
}
