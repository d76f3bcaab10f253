/*
 * Hands the selected tags to onApply, calls onDone, then empties the selection.
 */
package app.cyvonor

import androidx.compose.runtime.snapshots.SnapshotStateList

class ApplyAndClearAction(
    val onApply: (List<String>) -> Unit,
    val selectedTags: SnapshotStateList<String>,
    val onDone: () -> Unit,
    val variant: Int,
) : Function0<Unit> {
    override fun invoke() = when (variant) {
        0 -> {
            // toList copies first, so the clear below leaves the list given to onApply intact.
            onApply(selectedTags.toList())
            onDone()
            selectedTags.clear()
        }
        else -> {
            onApply(selectedTags.toList())
            onDone()
            selectedTags.clear()
        }
    }
}
