/*
 * Function0 that ignores each call, returning Unit with no effects.
 */
package app.home.prompt

private object NoOpActionF : Function0<Unit> {
    override fun invoke() {
    }
}
