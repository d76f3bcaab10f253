/*
 * Turns one user action into a short sequence of editor events sent to onEvent. The integer kind
 * picks the sequence, and so does whether the request's third element equals "Hs_Generate_Image".
 * Kinds 0, 2 and 3 first close any dialog and then either toggle high resolution or show the
 * dialog. Kind 1 shows the dialog first. Any other kind sends nothing before the check, then
 * either toggles high resolution or closes and reopens the dialog. Events go out one by one, in
 * the order written, on the calling thread.
 */
package app.result.screen

import app.ui.dialogs.DialogSingletonH
import app.editor.state.CloseDialog
import app.editor.state.ShowDialog
import app.editor.state.ToggleHighRes
import kotlin.jvm.internal.Lambda

class ActionDispatcher(
    private val onEvent: (Any) -> Unit,
    private val request: Triple<*, *, *>,
    private val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    /**
     * Kind 4 matches no numbered branch, so instances made through this constructor always take
     * the else branch.
     */
    constructor(request: Triple<*, *, *>, onEvent: (Any) -> Unit) : this(onEvent, request, 4)

    override fun invoke() {
        val toggleHighRes = ToggleHighRes.INSTANCE
        val closeDialog = CloseDialog.INSTANCE

        // The image generation action toggles high resolution instead of showing the dialog
        when (kind) {
            0 -> {
                onEvent.invoke(closeDialog)
                if (request.third == "Hs_Generate_Image") {
                    onEvent.invoke(toggleHighRes)
                } else {
                    onEvent.invoke(ShowDialog(DialogSingletonH.INSTANCE))
                }
            }
            1 -> {
                // With the image action, kind 1 shows the dialog and then toggles high resolution
                // without closing anything. Otherwise it shows the dialog, closes it and shows it
                // again.
                onEvent.invoke(ShowDialog(DialogSingletonH.INSTANCE))
                if (request.third == "Hs_Generate_Image") {
                    onEvent.invoke(toggleHighRes)
                } else {
                    onEvent.invoke(closeDialog)
                    onEvent.invoke(ShowDialog(DialogSingletonH.INSTANCE))
                }
            }
            2 -> {
                onEvent.invoke(closeDialog)
                if (request.third == "Hs_Generate_Image") {
                    onEvent.invoke(toggleHighRes)
                } else {
                    onEvent.invoke(ShowDialog(DialogSingletonH.INSTANCE))
                }
            }
            3 -> {
                onEvent.invoke(closeDialog)
                if (request.third == "Hs_Generate_Image") {
                    onEvent.invoke(toggleHighRes)
                } else {
                    onEvent.invoke(ShowDialog(DialogSingletonH.INSTANCE))
                }
            }
            else -> {
                if (request.third == "Hs_Generate_Image") {
                    onEvent.invoke(toggleHighRes)
                } else {
                    onEvent.invoke(closeDialog)
                    onEvent.invoke(ShowDialog(DialogSingletonH.INSTANCE))
                }
            }
        }
    }
}
