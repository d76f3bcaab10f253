package app.home.prompt

/**
 * An empty implementation of [Function1] that accepts a [String] and does nothing.
 */
internal object NonNullStringConsumer : Function1<String, Unit> {
  /**
   * Ignores its argument; the String type rejects null from Kotlin callers.
   */
  override fun invoke(p1: String) {
  }
}
