package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal class EmitCaptionsSignal(private val model: SharedViewModel) {
    suspend operator fun invoke() {
        // Same event as EmitRefreshSignal (DismissState: the result screen closes its edit sheet), so
        // subscribers cannot tell the two callers apart.
        model.eventFlow.emit(DismissState.INSTANCE)
    }
}
