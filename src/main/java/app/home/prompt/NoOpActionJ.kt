package app.home.prompt

/** Empty [Function0] that does nothing. */
private object NoOpActionJ : Function0<Unit> {
  /**
   * Returns Unit at once; fits any slot needing a callback.
   */
  override fun invoke() {
  }
}
