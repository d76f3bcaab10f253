/*
 * Each call makes a new ValueHolder, so no two callers share one instance.
 */
package app.bottomsheet

object NewTextFieldStateLambda : () -> ValueHolder {
    override fun invoke(): ValueHolder {
        return ValueHolder("")
    }
}
