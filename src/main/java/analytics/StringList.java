/*
 * Protocol-message-style list of strings kept with its unknown fields. Equality, hashing and the
 * text form depend on both parts.
 */
package analytics;

import java.util.List;

public final class StringList extends ProtoMessage
{
    public static final MessageAdapter ADAPTER;
    public final List<String> elements;
    
    public StringList(final CopyOnWriteList<String> elements, final ByteData unknownFields) {
            super(StringList.ADAPTER, unknownFields);
            // The elements are stored as an immutable copy, so later changes to the passed list do
            // not affect the message.
            this.elements = SdkUtils.immutableCopy("elements", elements);
        }
    
    public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof StringList)) {
                return false;
            }
            final StringList stringList = (StringList)o;
            // Two lists are equal only when both their elements and their unknown fields match.
            return this.unknownFields().equals(stringList.unknownFields()) && this.elements.equals(stringList.elements);
        }
    
    public int hashCode() {
            // A cached hash of 0 means not yet computed, so a value that really hashes to 0 is
            // recomputed each time.
            int result = this.cachedHashCode;
            if (result == 0) {
                // Example: unknown-field hash 2 and element hash 5 give 2 × 37 + 5 = 79.
                result = this.unknownFields().hashCode() * 37 + this.elements.hashCode();
                this.cachedHashCode = result;
            }
            return result;
        }
    
    public String toString() {
            final StringBuilder sb = new StringBuilder();
            if (!this.elements.isEmpty()) {
                sb.append(", elements=");
                sb.append(this.elements);
            }
            // The first two characters, the leading comma and space, are replaced by the name.
            // ["a"] gives StringList{elements=[a]}, and an empty list gives StringList{}.
            return sb.replace(0, 2, "StringList{").append('}').toString();
        }
    
    static {
        ADAPTER = new MessageAdapter(7);
    }
}
