/*
 * A shared zero-argument callback that does nothing when it is invoked.
 */
package bh

object NoOpUnitAction : () -> Unit {
    override fun invoke() {

    }
}
