package enums

/** The ordinal of an enum value that the shrinker stored as its code (ordinal + 1). */
fun ordinalOf(code: Int): Int = code - 1
