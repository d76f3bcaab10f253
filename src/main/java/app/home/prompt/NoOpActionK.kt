package app.home.prompt

/** An empty [Function0] implementation. */
internal object NoOpActionK : Function0<Unit> {
  /**
   * Internal, so other files in this module can pass it too.
   */
  override fun invoke() {
  }
}
