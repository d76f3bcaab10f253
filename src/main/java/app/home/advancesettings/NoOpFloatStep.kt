/*
 * A (Float) -> Unit object whose invoke body is empty.
 */
package app.home.advancesettings

object NoOpFloatStep : (Float) -> Unit {
    override fun invoke(value: Float) = Unit
}
