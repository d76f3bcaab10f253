/*
 * String callback that ignores its input and always returns Unit.
 */
package app.home.advancesettings

object ValidateStringLambda : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
