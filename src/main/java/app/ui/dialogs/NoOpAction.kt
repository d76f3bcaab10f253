package app.ui.dialogs

/**
 * A no-op function that takes no parameters and does nothing.
 */
object NoOpAction : Function0<Unit> {
    /**
     * Stateless singleton, so all callers share one instance and nothing is allocated.
     */
    override fun invoke() {
        // Intentionally empty - no operation
    }
}
