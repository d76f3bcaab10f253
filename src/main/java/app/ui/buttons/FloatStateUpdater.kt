/*
 * Suspend function object that, when run, stores one fixed float into a Compose float state; its
 * scope argument goes unused.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope

class FloatStateUpdater(
    private val state: MutableFloatState,
    private val value: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.floatValue = value
    }
}
