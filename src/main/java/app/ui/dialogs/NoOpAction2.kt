/*
 * Callback object whose invoke does nothing, for a no-op action.
 */
package app.ui.dialogs

object NoOpAction2 : () -> Unit {
    override fun invoke() {}

}
