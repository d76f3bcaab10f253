/*
 * A single shared no-op for parameters typed `() -> Unit`.
 */
package app.home.prompt2

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
