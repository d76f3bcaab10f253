package app.ui.dialogs

/**
 * A callback that accepts a boolean and does nothing with it.
 */
object NoOpBooleanListener : Function1<Boolean, Unit> {
    /**
     * Stateless singleton, so all callers share one instance and nothing is allocated.
     */
    override fun invoke(value: Boolean) {
        // Intentionally empty - no event handling needed
    }
}
