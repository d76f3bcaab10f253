/*
 * A zero-argument function object that does nothing when invoked.
 */
package premium.dialog

class NoOpAction : Function0<Unit> {
    override fun invoke() = Unit
}
