/*
 * Maps an integer mode to a fixed sequence of UI, dialog, navigation and analytics events, sent in
 * order through onEvent when the function object is called. Several modes share a sequence: 3 and
 * 6 both send ShowCyvoNor, and 7, 23 and every unlisted value, such as 12, 13 or -1, navigate up.
 * The order within a branch is the order in which onEvent receives the events.
 */
package app.home.components2

import android.os.Bundle
import app.analytics2.CustomEvent
import app.editor.state.CloseDialog
import app.editor.state.SendAnalyticsEvent
import app.editor.state.ShowDialog
import app.editor.state.SubmitFeedback
import app.editor.state.TemporaryChangePremiumVisibility
import app.editor.state.ToggleHighRes
import app.home.remix.BackClickedEvent
import app.home.remix.ContinueClickedEvent
import app.home.remix.DismissDialogEvent
import app.home.remix.LogAnalyticalEvent
import app.home.remix.RetryClickedEvent
import app.home.remix.ToggleAdvancedSettingsBottomSheet
import app.home.remix.ShowCyvoNor
import app.ui.dialogs.DialogSingletonF
import app.ui.dialogs.DialogSingletonH
import events.NavigateEvent
import events.NavigateUpEvent

/**
 * mode has no default and is fixed at construction, so one instance always sends the same
 * sequence.
 */
class NavigationEventAction(
    private val onEvent: (Any) -> Unit,
    private val mode: Int
) : () -> Unit {
    // Sends the event sequence selected by mode
    override fun invoke() {
        when (mode) {
            // Toggles the advanced settings sheet, then logs Tap_On_Advanced_Settings with a
            // bundle whose screen_name is Text_To_Image.
            0 -> {
                onEvent(ToggleAdvancedSettingsBottomSheet())
                val bundle = Bundle().apply{
                    putString("screen_name", "Text_To_Image")
                }
                val event = CustomEvent("Tap_On_Advanced_Settings", bundle)
                onEvent(LogAnalyticalEvent(event))
            }
            1 -> {
                onEvent(BackClickedEvent.INSTANCE)
            }
            2-> {
                onEvent(RetryClickedEvent.INSTANCE)
                val bundle = Bundle().apply{
                    putString("screen_name", "Image_Remix")
                }
            }
            3 -> onEvent(ShowCyvoNor.INSTANCE)
            4 -> onEvent(ContinueClickedEvent.INSTANCE)
            5 -> onEvent(DismissDialogEvent.INSTANCE)
            6 -> onEvent(ShowCyvoNor.INSTANCE)
            7 -> onEvent(NavigateUpEvent)
            // Modes 8, 16, 20 and 21 send the same three events: close the dialog, show
            // DialogSingletonF, then submit feedback.
            8 -> {
                onEvent(CloseDialog.INSTANCE)
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
                onEvent(SubmitFeedback.INSTANCE)
            }
            // Premium visibility is set to true before the dialog is requested.
            9 -> {
                onEvent(TemporaryChangePremiumVisibility(true))
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
            }
            // The analytics name is sent before the high-res toggle.
            10-> {
                onEvent(SendAnalyticsEvent("Rs_Navigate_Back"))
                onEvent(ToggleHighRes.INSTANCE)
            }
            11-> {
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
            }
            // Requests DialogSingletonF and then DialogSingletonH in one call.
            14 -> {
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
                onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            }
            15 ->{
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
            }
            16->{
                onEvent(CloseDialog.INSTANCE)
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
                onEvent(SubmitFeedback.INSTANCE)
            }
            17 ->{
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
            }
            18 ->{
                onEvent(CloseDialog.INSTANCE)
                onEvent(ShowDialog(DialogSingletonH.INSTANCE))
            }
            // This reverses the usual order: the dialog is shown first and CloseDialog follows.
            19 ->{
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
                onEvent(CloseDialog.INSTANCE)
            }
            20 ->{
                onEvent(CloseDialog.INSTANCE)
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
                onEvent(SubmitFeedback.INSTANCE)
            }
            21 ->{
                onEvent(CloseDialog.INSTANCE)
                onEvent(ShowDialog(DialogSingletonF.INSTANCE))
                onEvent(SubmitFeedback.INSTANCE)
            }
            22 -> {
                // Navigates to a fixed route string rather than a computed one.
                onEvent(NavigateEvent("MelbeRaGallery/prompt generator gallery/Results"))
            }
            23 -> onEvent(NavigateUpEvent)

            else -> {
                onEvent(NavigateUpEvent)
            }
        }
    }
}
