package app.bottomsheet

/**
 * Stateless singleton action whose invocation has no effect beyond returning Unit.
 * Shared singleton for any caller that needs a () -> Unit doing nothing.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // No operation.
    }
}
