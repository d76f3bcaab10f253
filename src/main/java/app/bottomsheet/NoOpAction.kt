/*
 * Singleton () -> Unit whose invoke does nothing and returns Unit.
 */
package app.bottomsheet

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
