/*
 * Immutable pairing of a required payload with a priority, where equality and hashing combine both
 * fields.
 */
package app.event;

public final class Event {
    public final Object payload;
    public final ClearEvent priority;

    public Event(Object payload, ClearEvent priority) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event other = (Event) o;
            return payload.equals(other.payload) && priority.equals(other.priority);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The payload hash is XORed with a constant, multiplied by 1000003, then XORed with the
        // priority hash, so swapping the two fields' values changes the result.
        return (payload.hashCode() ^ 0xd5009d89) * 1000003 ^ priority.hashCode();
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + payload + ", priority=" + priority + "}";
    }
}
