/*
 * A function object whose invocation does nothing, for any place that needs a () -> Unit callback.
 */
package app.result.screen

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
