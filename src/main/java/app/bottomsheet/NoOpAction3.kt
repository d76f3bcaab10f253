package app.bottomsheet

/**
 * Stateless singleton; every reference is the same instance, so it compares equal.
 */
object NoOpAction3 : () -> Unit {
    override fun invoke() {
        // Intentionally empty; performs no operation.
    }
}
