package app.feedback

/**
 * Stateless singleton callback of no arguments whose invoke has no effect.
 */
object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
