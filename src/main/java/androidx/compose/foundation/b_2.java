package androidx.compose.foundation;

/** The program's own helpers that R8 merged under this name (not Compose's). */
public final class b_2 {
    private b_2() {
    }

    /** One step of a data class hashCode over packed colours: (hash(value) + acc) * multiplier. */
    public static int c(long value, int acc, int multiplier) {
        return (Long.hashCode(value) + acc) * multiplier;
    }
}
