package app.ui.home

import kotlin.jvm.functions.Function0

/** No-op callback. */
internal object EmptyCallbackC : Function0<Unit> {

    /**
     * No-op callback.
     */
    override fun invoke() {

    }
}
