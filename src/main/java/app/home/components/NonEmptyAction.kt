/*
 * Runs the given action only while the captured list has at least one entry.
 */
package app.home.components

class NonEmptyAction(
    private val openEntries: List<*>,
    private val pruneEntries: () -> Unit,
    private val closeGuard: Int,
) : () -> Unit {

    override fun invoke() {
        if (openEntries.isNotEmpty()) pruneEntries()
    }
}
