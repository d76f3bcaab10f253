/*
 * Singleton no-argument callback; invoking it does nothing and returns Unit.
 */
package app.feedback

object EmptyCallback : () -> Unit {
    override fun invoke() {}
}
