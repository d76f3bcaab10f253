/*
 * Singleton Function0 whose invoke does nothing, usable as an empty callback.
 */
package app.result.screen

object NoOpAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
