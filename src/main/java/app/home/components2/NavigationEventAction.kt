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
import navigation.NavigateEvent
import navigation.NavigateUpEvent

/**
 * Maps mode to a fixed list of events sent to onEvent. Modes 12, 13 and any value not listed fall
 * to else and only navigate up.
 */
class NavigationEventAction(
    private val onEvent: (Any) -> Unit,
    private val mode: Int
) : () -> Unit {
    // Sends the event sequence selected by mode
    override fun invoke() {
        // Events go out in the order written, so branches with the same events still differ: 8
        // closes a dialog before showing DialogSingletonF, while 19 shows it and then closes.
        when (mode) {
            0 -> {
                onEvent(ToggleAdvancedSettingsBottomSheet())
                // screen_name is the only parameter attached to the custom event.
                val bundle = Bundle().apply{
                    putString("screen_name", "Text_To_Image")
                }
                val event = CustomEvent(
                    name = "Tap_On_Advanced_Settings", params = bundle
                )
                onEvent(LogAnalyticalEvent(event))
            }
            1 -> {
                onEvent(BackClickedEvent)
            }
            2-> {
                onEvent(RetryClickedEvent)
                val bundle = Bundle().apply{
                    putString("screen_name", "Image_Remix")
                }
            }
            3 -> onEvent(ShowCyvoNor)
            4 -> onEvent(ContinueClickedEvent)
            5 -> onEvent(DismissDialogEvent)
            6 -> onEvent(ShowCyvoNor)
            7 -> onEvent(NavigateUpEvent)
            // Modes 8, 16, 20 and 21 send the same close, show, submit sequence.
            8 -> {
                onEvent(CloseDialog)
                onEvent(ShowDialog(DialogSingletonF))
                onEvent(SubmitFeedback)
            }
            9 -> {
                onEvent(TemporaryChangePremiumVisibility(true))
                onEvent(ShowDialog(DialogSingletonF))
            }
            10-> {
                onEvent(SendAnalyticsEvent("Rs_Navigate_Back"))
                onEvent(ToggleHighRes)
            }
            11-> {
                // Modes 11, 15 and 17 are the same: they only show DialogSingletonF.
                onEvent(ShowDialog(DialogSingletonF))
            }
            14 -> {
                onEvent(ShowDialog(DialogSingletonF))
                onEvent(ShowDialog(DialogSingletonH))
            }
            15 ->{
                onEvent(ShowDialog(DialogSingletonF))
            }
            16->{
                onEvent(CloseDialog)
                onEvent(ShowDialog(DialogSingletonF))
                onEvent(SubmitFeedback)
            }
            17 ->{
                onEvent(ShowDialog(DialogSingletonF))
            }
            18 ->{
                onEvent(CloseDialog)
                onEvent(ShowDialog(DialogSingletonH))
            }
            19 ->{
                onEvent(ShowDialog(DialogSingletonF))
                onEvent(CloseDialog)
            }
            20 ->{
                onEvent(CloseDialog)
                onEvent(ShowDialog(DialogSingletonF))
                onEvent(SubmitFeedback)
            }
            21 ->{
                onEvent(CloseDialog)
                onEvent(ShowDialog(DialogSingletonF))
                onEvent(SubmitFeedback)
            }
            22 -> {
                // The route string, spaces included, is passed to NavigateEvent unchanged.
                onEvent(NavigateEvent("MelbeRaGallery/prompt generator gallery/Results"))
            }
            // Same result as 7 and the else branch: navigate up.
            23 -> onEvent(NavigateUpEvent)

            else -> {
                onEvent(NavigateUpEvent)
            }
        }
    }
}
