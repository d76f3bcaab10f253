/*
 * A zero-argument action whose kind picks the effect. Kind 0 asks the result view model to show
 * the feedback dialog. Any other kind calls the logging helpers and then sends two separate
 * events, in order: make the edit sheet visible, then hide the advanced sheet.
 */
package app.result.screen

import com.valrebex.home.screens.result_screen.ResultViewModel

import dialogs.FeedbackDialog
import app.editor.state.ChangeAdvanceSheetVisibility
import app.editor.state.ChangeEditSheetVisibility
import app.editor.state.ShowDialog
import kotlin.jvm.internal.Lambda
import app.logging.AdDebug
import app.logging.AppLogger

class SheetDismissAction(
    private val viewModel: ResultViewModel,
    private val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {

        when (kind) {
            0 -> {
                viewModel.onEvent(ShowDialog(FeedbackDialog))
            }
            else -> {
                AppLogger.tag("SheetDismiss")
                AdDebug.log()
                viewModel.onEvent(ChangeEditSheetVisibility(true))
                viewModel.onEvent(ChangeAdvanceSheetVisibility(false))
            }
        }
    }
}
