/*
 * A shared action that does nothing when called, usable as a default.
 */
package app.bottomsheet

object EmptyActionLambda : () -> Unit {
    // No-op.
    override fun invoke() {
    }
}
