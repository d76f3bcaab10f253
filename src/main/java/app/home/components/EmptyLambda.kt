/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.home.components

object EmptyLambda : () -> Unit {
    override fun invoke() = Unit
}
