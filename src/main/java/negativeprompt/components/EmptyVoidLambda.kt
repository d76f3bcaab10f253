/*
 * Singleton no-op function object that serves as the default onDelete callback.
 */
package negativeprompt.components

object EmptyVoidLambda : () -> Unit {
    override fun invoke() {}
}
