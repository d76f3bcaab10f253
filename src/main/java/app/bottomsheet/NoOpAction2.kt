/*
 * A shared callback that takes no arguments and does nothing, for places needing `() -> Unit`.
 */
package app.bottomsheet

internal object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
