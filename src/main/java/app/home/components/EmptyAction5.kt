/*
 * Singleton no-op callback; invoking it does nothing, so it serves as a default action.
 */
package app.home.components

object EmptyAction5 : () -> Unit {
    override fun invoke() {}
}
