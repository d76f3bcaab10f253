/*
 * Shared callback object whose invoke does nothing and returns Unit.
 */
package bh

object ReturnUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
