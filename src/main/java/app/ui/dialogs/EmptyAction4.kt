/*
 * An empty no-argument callback; invoking it has no effect.
 */
package app.ui.dialogs

class EmptyAction4 : () -> Unit {
    override fun invoke() {}
}
