/*
 * Shared callback that does nothing when invoked.
 */
package app.home.components

object NoOpAction : () -> Unit {

    override fun invoke() = Unit
}
