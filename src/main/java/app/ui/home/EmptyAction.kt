/*
 * Gives callers one shared Function0 that does nothing when invoked.
 */
package app.ui.home

import kotlin.jvm.functions.Function0

/**
 * No-op action.
 */
internal object EmptyAction : Function0<Unit> {

    override fun invoke() {
    }
}
