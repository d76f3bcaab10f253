/*
 * Function0 that returns immediately from invoke with no side effects.
 */
package app.home.prompt

private object NoOpActionC : Function0<Unit> {
    override fun invoke() {
    }
}
