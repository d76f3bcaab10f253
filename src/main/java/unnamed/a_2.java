package unnamed;

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
public final class a_2 {
    /** The end of a data class toString: appends the last value and the closing text. */
    public static String s(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
