package app.errorreport

/**
 * Hash of an enum value that the shrinker turned into an int (1 and up).
 */
object MathUtils {
    @JvmStatic
    fun hashOf(value: Int): Int = value
}
