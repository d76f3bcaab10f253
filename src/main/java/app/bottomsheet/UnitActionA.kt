/*
 * A no-argument callback object that does nothing when invoked.
 */
package app.bottomsheet

internal object UnitActionA : Function0<Unit> {
    override fun invoke() = Unit
}
