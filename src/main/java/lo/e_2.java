package lo;

/** The program's own helpers that R8 merged under this name. */
public final class e_2 {
    private e_2() {
    }

    /** The first toString step of a data class: a builder holding the five parts. */
    public static StringBuilder n(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
