package app.home.prompt

/**
 * A no-op function object of type [Function0].
 */
private object NoOpActionG : Function0<Unit> {
  /**
   * Returns Unit at once; fits any slot needing a callback.
   */
  override fun invoke() {
  }
}
