/*
 * Function0 with an empty invoke; calling it changes no state.
 */
package app.home.prompt

internal object NoOpActionE : Function0<Unit> {
    override fun invoke() {
    }
}
