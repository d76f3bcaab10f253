package app.home.prompt

/**
 * No-op action [Function0].
 */
private object NoOpActionA : Function0<Unit> {
  /**
   * Returns Unit at once; fits any slot needing a callback.
   */
  override fun invoke() {
  }
}
