/*
 * A shared no-argument function object whose invoke does nothing.
 */
package ui.slider

object EmptyUnitAction : () -> Unit {
    override fun invoke() {}
}
