/*
 * Edits the shared observable selection for a single tag, so composables reading selectedTags
 * update after invoke.
 */
package app.cyvonor

import androidx.compose.runtime.snapshots.SnapshotStateList

// Variant 0 removes the tag, any other variant toggles it.
class TagToggleAction(
    val selectedTags: SnapshotStateList<String>,
    val tag: String,
    val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> {
                // remove drops only the first match and does nothing if the tag is absent.
                selectedTags.remove(tag)
            }
            else -> {
                // Checking contains first means toggling never adds a duplicate.
                if (selectedTags.contains(tag)) {
                    selectedTags.remove(tag)
                } else {
                    selectedTags.add(tag)
                }
            }
        }
    }
}
