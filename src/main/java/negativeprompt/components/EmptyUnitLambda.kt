/*
 * Singleton no-op function object that serves as the default onSelect callback.
 */
package negativeprompt.components

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
