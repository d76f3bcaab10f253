/*
 * Shared function object whose invoke does nothing when called.
 */
package app.bottomsheet

internal object NoOpAction5 : () -> Unit {

    override fun invoke() {}
}
