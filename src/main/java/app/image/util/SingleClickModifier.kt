/*
 * Builds a clickable modifier whose clicks are queued through a per-use flow and run by a
 * throttled collector started once for that composition.
 */
package app.image.util

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.semantics.Role
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

fun Modifier.clickableSingle(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit
): Modifier {
    return composed(
        inspectorInfo = ClickableInspectorInfo(enabled, onClickLabel, role, onClick)
    ) {
        val clickableComposable = ClickableComposable(
            enabled,
            onClickLabel,
            role,
            onClick
        )
        // Click actions are passed through this flow and run by the collector below
        val channel = remember {
            // No replay plus one buffer slot with DROP_OLDEST means tryEmit on this flow always
            // succeeds, and a newer pending click replaces an older one not yet run.
            MutableSharedFlow<() -> Unit>(0, 1, BufferOverflow.DROP_OLDEST)
        }
        val recomposeBeldeRex =
            RecomposeBeldeRex(
                channel
            )
        val result = clickableComposable(recomposeBeldeRex)
        // The constant key starts the collector once and cancels it when this modifier leaves
        // composition.
        LaunchedEffect(true) { DebouncedCollector(channel).invoke() }
        result
    }
}
