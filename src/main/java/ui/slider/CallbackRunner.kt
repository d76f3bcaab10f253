/*
 * Adapts a callback and an optional action into a no-argument function, where kind picks the value
 * sent to the callback and whether the action runs before or after it.
 */
package ui.slider

import app.editor.state.ShowDialog
import app.ui.dialogs.DialogSingletonF

class CallbackRunner(
    private val action: (() -> Unit)?,
    private val callback: (Any) -> Unit,
    private val kind: Int
) : () -> Unit {
    
    /**
     * Always uses the dialog kind, so the callback gets a ShowDialog first.
     */
    constructor(callback: (Any) -> Unit, action: () -> Unit) : this(
        kind = TYPE_SHOW_DIALOG,
        action = action,
        callback = callback
    )
    
    override fun invoke() {
        when (kind) {
            // Only this kind calls the callback before the action, and the other kinds run the
            // action first.
            TYPE_SHOW_DIALOG -> {
                callback(ShowDialog(DialogSingletonF.INSTANCE))
                action?.invoke()
            }
            TYPE_FALSE -> {
                action?.invoke()
                callback(false)
            }
            TYPE_EMPTY_STRING -> {
                action?.invoke()
                callback("")
            }
            else -> {
                action?.invoke()
                callback("BU_Save_All")
            }
        }
    }
    
    companion object {
        const val TYPE_FALSE = 0
        private const val TYPE_EMPTY_STRING = 1
        private const val TYPE_SHOW_DIALOG = 2
    }
}
