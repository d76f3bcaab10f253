package unnamed

/**
 * Static helpers of the program gathered in one class; each member serves its own callers.
 */
object ComposeHelpers {
    // ---- premium ----

    /** An analytics Bundle holding one parameter, e.g. bundleOf("ad_provider", "AppLovin"). */
    @JvmStatic
    fun bundleOf(key: String, value: Any?): android.os.Bundle = androidx.core.os.bundleOf(key to value)
}
