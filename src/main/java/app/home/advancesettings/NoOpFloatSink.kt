/*
 * Accepts any Float value, discards it, and simply returns Unit.
 */
package app.home.advancesettings

object NoOpFloatSink : (Float) -> Unit {
    override fun invoke(value: Float) = Unit
}
