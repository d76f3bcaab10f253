package app.lambdas

/**
 * Checks for enum values that the shrinker turned into ints (1 and up; 0 stands for null).
 */
object ClickHandlerMemo {
    /** Fails as a null parameter would when [value] is 0. */
    @JvmStatic
    fun checkNotNull(value: Int, name: String) {
        if (value == 0) throw NullPointerException("Parameter specified as non-null is null: parameter $name")
    }

    /** The same check, under the name other callers use. */
    @JvmStatic
    fun checkType(value: Int, name: String) = checkNotNull(value, name)
}
