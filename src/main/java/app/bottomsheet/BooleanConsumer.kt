/*
 * A (Boolean) -> Unit callback that ignores its argument entirely.
 */
package app.bottomsheet

internal object BooleanConsumer : (Boolean) -> Unit {
    override fun invoke(v: Boolean) = Unit
}
