/*
 * Ignores the list it receives, so it works as a no-op callback.
 */
package app.bottomsheet

object IgnoreListAction : (List<@JvmSuppressWildcards String>) -> Unit{
    override operator fun invoke(it: List<@JvmSuppressWildcards String>) {}
}
