package app.util

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object ComposableArgs {
    /** Ends a toString: appends the last value and the closing text. */
    @JvmStatic
    fun finish(builder: StringBuilder, last: Any?, end: String): String = builder.append(last).append(end).toString()
}
