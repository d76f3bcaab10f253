package com.bumptech.glide

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object e_2 {
    /**
     * Returns the value a provider built, failing at once when it is null.
     */
    @JvmStatic
    fun <T> m(value: T): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
