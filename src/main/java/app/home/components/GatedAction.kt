/*
 * Runs the wrapped action only when not locked and shouldInvoke is true; both flags stay fixed
 * after construction.
 */
package app.home.components

internal class GatedAction(
    private val isLocked: Boolean,
    private val shouldInvoke: Boolean,
    private val onAction: () -> Unit,
): () -> Unit {
    override fun invoke() {
        if (!isLocked && shouldInvoke) onAction()
    }
}
