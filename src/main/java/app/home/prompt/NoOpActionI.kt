/*
 * Function0 that does nothing when invoked and simply returns Unit.
 */
package app.home.prompt

private object NoOpActionI : Function0<Unit> {
    override fun invoke() {
    }
}
