package app.ui.home

import kotlin.jvm.functions.Function0

/** No-op action. */
internal object NoOpAction : Function0<Unit> {

    /**
     * No-op action.
     */
    override fun invoke() {

    }
}
