/*
 * A field-free value type for the fixed limits 0.1 and 4.0, so every LimitsF equals every other
 * LimitsF, has the same hash and prints the same text.
 */
package ads.geometry;

// Fixed limits: minLimit = 0.1, maxLimit = 4.0
public final class LimitsF {

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LimitsF)) {
            return false;
        }
        
        // Both sides are the same literals, so this check and the one below always pass, and
        // equality comes down to the type test above.
        if (Float.compare(0.1F, 0.1F) != 0) {
            return false;
        }
        return Float.compare(4.0F, 4.0F) == 0;
    }

    public final int hashCode() {
        int hashMin = Float.floatToIntBits(0.1F) * 31;
        return hashMin + Float.floatToIntBits(4.0F);
    }

    public final String toString() {
        return "LimitsF(minLimit=0.1, maxLimit=4.0)";
    }
}
