/*
 * Maps a numeric action id, fixed at construction, to one result-screen reaction each time the
 * instance is invoked as a plain () -> Unit callback. Most ids become events passed to
 * ResultViewModel.onEvent and some call view model methods directly. Ids 1, 10 and 14 launch
 * coroutines in viewModelScope, so invoke returns before that work finishes. Any id outside 0 to
 * 28 falls to the else branch.
 */
package app.result.screen

import kotlinx.coroutines.CoroutineScope
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.analytics2.CustomEvent
import app.logging.AdDebug
import app.logging.AppLogger
import app.editor.state.ChangeAdvanceSheetVisibility
import app.editor.state.ChangeEditSheetVisibility
import app.editor.state.ChangeEnhanceSheetVisibility
import app.editor.state.ChangeMoreSheetVisibility
import app.editor.state.EditBottomSheetState
import app.editor.state.copy
import app.editor.state.NavigateBack
import app.editor.state.ResetEditor
import app.editor.state.ResetModel
import app.editor.state.SendAnalyticsEvent
import app.editor.state.ShowDialog
import app.editor.state.ShowSaveResult
import app.editor.state.TemporaryChangePremiumVisibility
import app.editor.state.UpdateBottomSheetState
import app.ui.dialogs.DialogSingletonB
import app.ui.dialogs.DialogSingletonH
import com.valrebex.home.screens.result_screen.ResultViewModel
import kotlinx.coroutines.launch

@Suppress("ktlint:standard:chain-wrapping")
class ResultMenuActions(
    private val viewModel: ResultViewModel,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        // Several ids share a reaction. Ids 0 and 2 both reload images, ids 5, 6 and 7 all show
        // DialogSingletonB, and ids 4, 11, 15 and 25 only show DialogSingletonH, so editing one of
        // them leaves its twins unchanged.
        when (actionId) {
            0 -> { viewModel.loadImages() }
            // SaveCounterSuspend runs in viewModelScope, so it is cancelled if the view model is
            // cleared before it completes.
            1 -> viewModel.viewModelScope.launch { SaveCounterSuspend(viewModel).run() }
            2 -> viewModel.loadImages()
            3 -> viewModel.refresh()
            4 -> viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            5 -> viewModel.onEvent(ShowDialog(DialogSingletonB.INSTANCE))
            6 -> viewModel.onEvent(ShowDialog(DialogSingletonB.INSTANCE))
            7 -> viewModel.onEvent(ShowDialog(DialogSingletonB.INSTANCE))
            8 -> {
                viewModel.onEvent(TemporaryChangePremiumVisibility(false))
                viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            }
            9 -> viewModel.setDialogVisible(false)
            // also runs as soon as launch returns, so the bottom sheet is made visible without
            // waiting for ToggleVariateDisclaimer to run.
            10 -> viewModel.viewModelScope.launch(block = ToggleVariateDisclaimer(viewModel, null) as suspend CoroutineScope.() -> Unit).also { viewModel.setBottomSheetVisible(true) }
            11 -> viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            12 -> {
                // The analytics event reaches onEvent before the dialog event. Ids 18, 22 and 24
                // follow the same order with their own event names, and 18 reuses this exact name.
                viewModel.onEvent(SendAnalyticsEvent("Bs_More_Remove_Ads_Clicked"))
                viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            }
            13 -> viewModel.onEvent(ResetModel.INSTANCE)
            14 -> viewModel.viewModelScope.launch(block = UpdateCustomizeSheet(viewModel, false, null) as suspend CoroutineScope.() -> Unit)
            15 -> viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            16 -> viewModel.onEvent(ChangeMoreSheetVisibility(false))
            17 -> {
                viewModel.onEvent(SendAnalyticsEvent("Rs_Bs_More_Button_Clicked"))
                viewModel.onEvent(NavigateBack.INSTANCE)
            }
            18 -> {
                viewModel.onEvent(SendAnalyticsEvent("Bs_More_Remove_Ads_Clicked"))
                viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            }
            19 -> viewModel.onEvent(ChangeEnhanceSheetVisibility(false))
            20 -> {
                viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
                // Unlike the other analytics cases, this one records through trackEvent after the
                // dialog rather than through a SendAnalyticsEvent before it.
                viewModel.trackEvent("RS_Pro")
            }
            21 -> {
                viewModel.onEvent(SendAnalyticsEvent("Rs_Bs_Enhance_Button_Clicked"))
                viewModel.onEvent(ShowSaveResult.INSTANCE)
            }
            22 -> {
                viewModel.onEvent(SendAnalyticsEvent("Bs_Enhance_Remove_Ads_Clicked"))
                viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            }
            23 -> {
                viewModel.onEvent(ChangeAdvanceSheetVisibility(true))
                // This tracks directly on the analytics object with a Bundle carrying screen_name
                // instead of going through onEvent.
                viewModel.analytics.track(
                    CustomEvent(
                        "Tap_On_Advanced_Settings",
                        Bundle().apply { putString("screen_name", "Edit_Bottom_Sheet") },
                    ),
                )
            }
            24 -> {
                viewModel.onEvent(SendAnalyticsEvent("Bs_Edit_Remove_Ads_Clicked"))
                viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            }
            25 -> viewModel.onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            26 -> viewModel.onEvent(ResetEditor.INSTANCE)
            27 -> {
                // The cast throws ClassCastException unless the current value is an
                // EditBottomSheetState. The copy with an empty tagsList is sent back as
                // UpdateBottomSheetState.
                val current = viewModel.selectedImage.value as EditBottomSheetState
                viewModel.onEvent(
                    UpdateBottomSheetState(
                        current.copy(tagsList = emptyList<String>()),
                    ),
                )
            }
            28 -> {
                // Id 28 opens the edit sheet before closing the advanced one, while the else
                // branch sends the same two events in the reverse order.
                AppLogger.tag("SheetDismiss")
                AdDebug.log()
                viewModel.onEvent(ChangeEditSheetVisibility(true))
                viewModel.onEvent(ChangeAdvanceSheetVisibility(false))
            }
            else -> {
                // This branch catches every unlisted id, including negatives.
                AppLogger.tag("SheetDismiss")
                AdDebug.log()
                viewModel.onEvent(ChangeAdvanceSheetVisibility(false))
                viewModel.onEvent(ChangeEditSheetVisibility(true))
            }
        }
    }
}
