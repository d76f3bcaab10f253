/*
 * A parameterless action whose invocation does nothing and returns Unit.
 */
package app.gallery.albumsheet

// ── Default no-op lambdas ────────────────────────────────────────────────────

object NoOpAction : () -> Unit
{
    override fun invoke() = Unit
}
