/*
 * A shared no-op action for places that need a non-null () -> Unit.
 */
package app.ui.dialogs

object EmptyAction3 : () -> Unit {
    override fun invoke() {}
}
