package app.ui.buttons

/**
 * Float callback that discards every value, for listener parameters needing one.
 */
object NoOpFloatConsumer : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        // Ignores the value.
    }
}
