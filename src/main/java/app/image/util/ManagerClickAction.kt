/*
 * Turns a click into an ActionInvoker carrying onClick and emits it on manager.events without
 * suspending.
 */
package app.image.util

import app.ui.dialogs.ActionInvoker

internal class ManagerClickAction
    (
    private val manager: RecomposeBeldeRex,
    private val onClick: (() -> Unit)
) : () -> Unit {
    override fun invoke() {
        manager.events.tryEmit(ActionInvoker(12, onClick))
    }


}
