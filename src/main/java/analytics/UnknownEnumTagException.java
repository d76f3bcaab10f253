/*
 * Exception for an enum tag with no matching constant; keeps the tag and names the enum type in
 * its message.
 */
package analytics;

public final class UnknownEnumTagException extends IllegalArgumentException {
    public final int tag;

    public UnknownEnumTagException(Class<?> type, int tag) {
        super(com.applovin.mediation.adapters.a_2.m("Unknown enum tag ", tag, " for ").append(type.getCanonicalName()).toString());
        this.tag = tag;
    }
}
