/*
 * Singleton no-op function value: invoking it does nothing and returns Unit.
 */
package app.ui.dialogs

object EmptyAction2 : () -> Unit {
    override fun invoke() {}
}
