/*
 * Shared callback that does nothing; StepsComponent's default onNsfwToggle.
 */
package bh

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
