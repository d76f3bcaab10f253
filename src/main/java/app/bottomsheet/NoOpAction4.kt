/*
 * A no-op action: invoking it does nothing and returns Unit.
 */
package app.bottomsheet

object NoOpAction4 : () -> Unit {
    override fun invoke() {
    }
}
