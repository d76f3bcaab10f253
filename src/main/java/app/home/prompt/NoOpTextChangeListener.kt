/*
 * Shared text callback that discards the String and returns Unit.
 */
package app.home.prompt

object NoOpTextChangeListener : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
