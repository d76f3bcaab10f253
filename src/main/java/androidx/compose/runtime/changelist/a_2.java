package androidx.compose.runtime.changelist;

/** The program's own helpers that R8 merged under this name (not Compose's). */
public final class a_2 {
    private a_2() {
    }

    /** A data class toString step: appends value, label, value, label. */
    public static void y(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    /** The last toString step: appends the four parts and returns the text. */
    public static String o(StringBuilder sb, String a, String b, String c, String d) {
        return sb.append(a).append(b).append(c).append(d).toString();
    }

    // results: a data class hashCode step: (the value's hash, 0 for null, plus seed) times salt.
    public static int d(Object value, int seed, int salt) {
        return ((value == null ? 0 : value.hashCode()) + seed) * salt;
    }
}
