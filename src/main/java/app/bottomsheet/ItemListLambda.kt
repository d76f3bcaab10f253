/*
 * Replays a call to showVariatePrompt with the arguments captured in its constructor, wherever a
 * function of composer and flags is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Calls the composable again with the captured arguments and flags.
class ItemListLambda(
    val startIndex: Int,
    val endIndex: Int,
    val text: String?,
    val onItemClick: (String) -> Unit,
    val enabled: Boolean,
    val selected: Boolean,
    val items: List<String>,
    val onDismiss: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Wraps the call in a composable lambda and invokes it with the given composer. The flags come
     * from changedFlags with its lowest bit set, not from changed.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { showVariatePrompt(
            startIndex,
            endIndex,
            text,
            onItemClick,
            enabled,
            selected,
            items,
            onDismiss
        ) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}
