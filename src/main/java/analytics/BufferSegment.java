/*
 * Fixed 8192-byte chunks of a byte buffer, linked into a circular doubly linked list through next
 * and prev. A segment either owns its array (owner) or views another segment's array; shared marks
 * an array that more than one segment can see, which forbids moving bytes inside it. Readable
 * bytes lie between pos and limit.
 */
package analytics;

public final class BufferSegment
{
    public final byte[] data;
    public int pos;
    public int limit;
    public boolean shared;
    public final boolean owner;
    public BufferSegment next;
    public BufferSegment prev;
    
    /**
     * A fresh segment owns a new, empty 8192-byte array, so its bytes may be moved when writeTo
     * compacts it.
     */
    public BufferSegment() {
            this.data = new byte[8192];
            this.owner = true;
            this.shared = false;
        }
    
    /**
     * Views the same array and the same readable range, and marks the source as shared so that
     * writeTo no longer compacts it.
     */
    public BufferSegment(final BufferSegment shareFrom) {
            this(shareFrom.data, shareFrom.pos, shareFrom.limit);
            shareFrom.shared = true;
        }
    
    /**
     * A segment built over a given array never owns it and is treated as shared.
     */
    public BufferSegment(final byte[] data, final int pos, final int limit) {
            this.data = data;
            this.pos = pos;
            this.limit = limit;
            this.owner = false;
            this.shared = true;
        }
    
    /**
     * Unlinks this segment and returns its successor, or null when next points back to this one,
     * meaning it was the only segment in the ring.
     */
    public final BufferSegment pop() {
            final BufferSegment result = (this.next != this) ? this.next : null;
            this.prev.next = this.next;
            this.next.prev = this.prev;
            this.next = null;
            this.prev = null;
            return result;
        }
    
    /**
     * Inserts segment directly after this one in the ring.
     */
    public final void push(final BufferSegment segment) {
            segment.prev = this;
            segment.next = this.next;
            this.next.prev = segment;
            this.next = segment;
        }
    
    /**
     * Moves byteCount unread bytes from this segment onto the end of sink. The sink must own its
     * array.
     */
    public final void writeTo(final BufferSegment sink, int byteCount) {
            if (!sink.owner) {
                throw new IllegalArgumentException();
            }
            // When the bytes will not fit after limit, the unread part of sink is shifted to index
            // 0 first. Example: pos 6000, limit 8000 and 1000 bytes gives 9000 > 8192, but 2000 +
            // 1000 = 3000 fits, so 2000 bytes move to the front, limit becomes 2000 and then 3000.
            if (sink.limit + byteCount > 8192) {
                if (sink.shared) {
                    throw new IllegalArgumentException();
                }
                if (sink.limit + byteCount - sink.pos > 8192) {
                    throw new IllegalArgumentException();
                }
                System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
                sink.limit -= sink.pos;
                sink.pos = 0;
            }
            System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
            sink.limit += byteCount;
            this.pos += byteCount;
        }
}
