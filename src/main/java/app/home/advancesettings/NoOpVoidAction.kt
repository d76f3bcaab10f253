/*
 * A () -> Unit singleton whose invoke just returns Unit.
 */
package app.home.advancesettings

object NoOpVoidAction : () -> Unit {
    override fun invoke() = Unit
}
