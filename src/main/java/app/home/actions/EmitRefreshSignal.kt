/*
 * Emits DismissState on the shared eventFlow; emit suspends, so callers need a coroutine.
 */
package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal class EmitRefreshSignal(private val model: SharedViewModel) {
    suspend operator fun invoke() {
        model.eventFlow.emit(DismissState.INSTANCE)
    }
}
