/*
 * Base holder for a byte array and a nullable Long size, both fixed at construction.
 */
package app.adapter;

public abstract class j_2 {
    public final byte[] a;
    public final Long b;

    public j_2(byte[] bytes, Long size) {
        this.a = bytes;
        this.b = size;
    }
}
