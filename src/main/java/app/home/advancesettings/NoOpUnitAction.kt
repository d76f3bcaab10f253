/*
 * Action taking no arguments that does nothing when it is invoked.
 */
package app.home.advancesettings

object NoOpUnitAction : () -> Unit {
    override fun invoke() = Unit
}
