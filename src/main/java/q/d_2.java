package q;

/**
 * One step of a data class hashCode: adds the string's hash to the running hash and multiplies
 * the sum by the factor (31).
 */
public final class d_2 {
    public static int q(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
