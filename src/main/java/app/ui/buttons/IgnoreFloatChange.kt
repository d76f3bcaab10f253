/*
 * Shared float callback that discards every value it receives and does nothing.
 */
package app.ui.buttons

object IgnoreFloatChange : (Float) -> Unit {
    override fun invoke(value: Float) {
        // no-op
    }
}
