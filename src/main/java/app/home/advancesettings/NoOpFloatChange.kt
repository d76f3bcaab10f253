/*
 * Float callback that ignores its value and does nothing at all.
 */
package app.home.advancesettings

object NoOpFloatChange : (Float) -> Unit {
    override fun invoke(value: Float) = Unit
}
