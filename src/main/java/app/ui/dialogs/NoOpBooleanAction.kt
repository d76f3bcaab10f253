package app.ui.dialogs

/**
 * Lambda that accepts one value and discards it.
 */
object NoOpBooleanAction : Function1<Boolean, Unit> {
    /**
     * Stateless singleton, so all callers share one instance and nothing is allocated.
     */
    override fun invoke(value: Boolean) {
        // Intentionally empty - no operation needed
    }
}
