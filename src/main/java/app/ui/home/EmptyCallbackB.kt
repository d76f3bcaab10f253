package app.ui.home

import kotlin.jvm.functions.Function0

/** No-op callback. */
internal object EmptyCallbackB : Function0<Unit> {

    /**
     * No-op callback.
     */
    override fun invoke() {

    }
}
