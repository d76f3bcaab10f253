/*
 * A shared () -> Unit that does nothing when called.
 */
package app.ui.buttons

object UnitActionNoOp : () -> Unit {
    override fun invoke() {}
}
