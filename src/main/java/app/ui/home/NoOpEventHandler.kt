package app.ui.home

import kotlin.jvm.functions.Function1

/** Ignores top-bar events. */
internal object NoOpEventHandler : Function1<UiEvent, Unit> {

    /**
     * Ignores top-bar events.
     */
    override fun invoke(event: UiEvent) {

    }
}
