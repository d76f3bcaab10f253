/*
 * A singleton no-op callback: invoking it does nothing and returns Unit.
 */
package app.bottomsheet

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
