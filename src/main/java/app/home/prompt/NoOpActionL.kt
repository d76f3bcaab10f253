package app.home.prompt

/**
 * A no-op implementation of [Function0].
 */
private object NoOpActionL : Function0<Unit> {
    /**
     * Singleton with no state, so sharing it across callers is harmless.
     */
    override fun invoke() {
    }
}
