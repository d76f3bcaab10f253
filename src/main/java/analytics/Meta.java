/*
 * Immutable message carrying two change strings and an optional push id, with equals, a cached
 * hashCode and a toString that lists only non-null fields.
 */
package analytics;

public final class Meta extends Message {
    public static final MessageAdapter TYPE = new MessageAdapter(3);

    public final String fq7Change;
    public final String fq30Change;
    public final String pushId;

    /**
     * Short form for locally built values: no unknown fields and pushId null.
     */
    public Meta(String fq7, String fq30) {
        super(TYPE, UnknownFields.EMPTY);
        fq7Change = fq7;
        this.fq30Change = fq30;
        pushId = null;
    }

    public Meta(String fq7, String fq30, String fq, UnknownFields unknownFields) {
        super(TYPE, unknownFields);
        fq7Change = fq7;
        this.fq30Change = fq30;
        pushId = fq;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Meta)) {
            return false;
        }
        Meta meta = (Meta) obj;
        return unknownFields().equals(meta.unknownFields()) &&
                SdkUtils.equalsNullable(fq7Change, meta.fq7Change) &&
                SdkUtils.equalsNullable(fq30Change, meta.fq30Change) &&
                SdkUtils.equalsNullable(pushId, meta.pushId);
    }

    @Override
    public final int hashCode() {
        int i = cachedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = unknownFields().hashCode();
        // Computes ((u*37 + fq7)*37 + fq30)*37, with null strings counting as 0. pushId's hash is
        // then added without a further multiply, reusing i for it.
        int i2 = ((((hashCode * 37) + (fq7Change != null ? fq7Change.hashCode() : 0)) * 37) + (fq30Change != null ? fq30Change.hashCode() : 0)) * 37;
        if (pushId != null) {
            i = pushId.hashCode();
        } else {
            i = 0;
        }
        i += i2;
        // Cached the same way as Event.hashCode; a result of 0 is recomputed on every call.
        cachedHashCode = i;
        return i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (fq7Change != null) {
            sb.append(", fq7Change=");
            sb.append(fq7Change);
        }
        if (fq30Change != null) {
            sb.append(", fq30Change=");
            sb.append(fq30Change);
        }
        if (pushId != null) {
            sb.append(", pushId=");
            sb.append(pushId);
        }
        // When every field is null the builder is empty, and replace clamps its end to the length,
        // so the result is Meta{}. Otherwise the leading ", " becomes "Meta{".
        return sb.replace(0, 2, "Meta{").append('}').toString();
    }
}
