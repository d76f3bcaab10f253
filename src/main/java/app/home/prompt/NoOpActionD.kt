/*
 * Function0 whose invoke does nothing and returns Unit right away.
 */
package app.home.prompt

internal object NoOpActionD : Function0<Unit> {
    override fun invoke() { return }
}
