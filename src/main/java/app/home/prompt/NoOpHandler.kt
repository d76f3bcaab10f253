/*
 * Shared handler; invoking it has no effect beyond returning Unit.
 */
package app.home.prompt

object NoOpHandler : () -> Unit {
    override fun invoke() = Unit
}
