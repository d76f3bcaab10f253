/*
 * Singleton () -> Unit callback whose invocation does nothing.
 */
package app.result.screen

object NoOpAction3 : () -> Unit {
    override fun invoke() {}
}
