package app.bottomsheet

/**
 * Shared singleton for any caller that needs a () -> Unit doing nothing.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {
        // No operation.
    }
}
