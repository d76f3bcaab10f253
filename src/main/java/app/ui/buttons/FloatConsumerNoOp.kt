/*
 * A shared (Float) -> Unit that discards its argument and does nothing.
 */
package app.ui.buttons

object FloatConsumerNoOp : (Float) -> Unit {
    override fun invoke(p1: Float) {}
}
