package app.home.components

/**
 * A remembered callback with the tag its composable gave it; invoking it runs the callback.
 */
class ProcessingState(val callback: () -> Unit, val tag: Int) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
