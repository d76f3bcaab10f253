package unnamed

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object ComposeHelpers {
    /** Concatenates the parts' string forms, e.g. join(base, "/android/upscale"). */
    @JvmStatic
    fun join(vararg parts: Any?): String = parts.joinToString("")

    /** One step of a data class hash: (hash of value + seed) * salt. */
    @JvmStatic
    fun combineFloat(value: Float, seed: Int, salt: Int): Int = (value.hashCode() + seed) * salt

    /** Ends a toString: appends the last value and the closing text. */
    @JvmStatic
    fun finish(builder: StringBuilder, last: Any?, end: String): String = builder.append(last).append(end).toString()
}
