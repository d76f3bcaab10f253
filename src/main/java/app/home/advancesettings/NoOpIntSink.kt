/*
 * Int callback that drops its argument and has no effect.
 */
package app.home.advancesettings

object NoOpIntSink : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
