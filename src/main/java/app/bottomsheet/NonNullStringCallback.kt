/*
 * A string callback that ignores its argument, for callers that need one.
 */
package app.bottomsheet

object NonNullStringCallback : (String) -> Unit {
    override fun invoke(value: String) {
        // No operation.
    }
}
