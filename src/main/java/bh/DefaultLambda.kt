/*
 * Shared callback that does nothing; StepsComponent's default onDismiss.
 */
package bh

object DefaultLambda : () -> Unit {
    override fun invoke() = Unit
}
