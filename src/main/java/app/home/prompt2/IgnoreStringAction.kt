/*
 * A single shared callback that accepts a `String` and ignores it.
 */
package app.home.prompt2

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
