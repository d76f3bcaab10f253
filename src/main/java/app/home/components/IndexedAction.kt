/*
 * Wraps a callback with an index; invoking it only runs the callback.
 */
package app.home.components

class IndexedAction(val action: () -> Unit, val index: Int) : () -> Unit {
    override fun invoke() {
        action()
    }
}
