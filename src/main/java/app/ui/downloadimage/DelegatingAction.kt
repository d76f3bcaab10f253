/*
 * Wraps a callback as a function object. Invoking it always runs the wrapped action, whatever
 * value kind holds.
 */
package app.ui.downloadimage

class DelegatingAction(private val action: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> action()
        }
    }
}
