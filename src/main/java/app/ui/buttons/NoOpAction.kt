/*
 * Supplies a shared click handler that does nothing when invoked.
 */
package app.ui.buttons

object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
