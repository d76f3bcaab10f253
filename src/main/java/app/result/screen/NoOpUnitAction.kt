/*
 * Shared stateless callback object; calling it has no effect and returns Unit.
 */
package app.result.screen

object NoOpUnitAction : () -> Unit {
    override fun invoke() {}
}
