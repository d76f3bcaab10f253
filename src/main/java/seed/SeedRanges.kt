package seed

/**
 * The range a random generation seed is drawn from.
 */
object SeedRanges {
    val DEFAULT: LongRange = 1L..Int.MAX_VALUE.toLong()
}
