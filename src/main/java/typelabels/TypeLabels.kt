package typelabels

/**
 * The names of the tag-sheet type that the shrinker turned into an int (1 prompt tags, 2 negative
 * prompt tags), for toString.
 */
object TypeLabels {
    @JvmStatic
    fun labelOf(type: Int): String = when (type) {
        1 -> "PROMPT"
        2 -> "NEGATIVE_PROMPT"
        else -> "null"
    }
}
