/*
 * Maps a fixed integer variant to one emission, or a short sequence of emissions, sent to the
 * onStateEmitted callback when invoked. Variants 0 through 15 emit plain values such as booleans,
 * numbers, an empty list, prompt modes, null, an empty string, a fresh ItemPosition or selection
 * markers. Variants 16 onward emit screen actions and events. Variants 16, 18 and 25 also emit one
 * or two LogAnalyticalEvent wrappers after the action, always in that order. Any variant outside 0
 * to 28 behaves like 28.
 */
package app.bottomsheet

import actions.GenerateClicked
import actions.HistoryClicked
import actions.NavigateTo
import actions.RandomPromptClicked
import actions.TabSelected
import app.analytics2.CustomEvent
import app.analytics2.SettingsChangeEvent
import app.home.components.ItemPosition
import app.home.remix.BackClickedEvent
import app.home.remix.ChangeCyvoNorState
import app.home.remix.ClearPromptEvent
import app.home.remix.LogAnalyticalEvent
import app.home.remix.OpenSettingsEvent
import app.home.remix.OpenStylesEvent
import app.home.remix.ShowInfoDialogEvent
import app.home.remix.ToggleStylesBottomSheet
import model.PromptMode
import navigation.Destination
import selection.Cleared
import selection.Reset

internal class PresetStateEmitter(
    private val onStateEmitted: (Any?) -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Several variants share an output: 1 and 4 emit 1, 2 and 3 emit 0, 10 and 11 emit an
        // empty string, and 13 and 15 emit Cleared.
        when (variant) {
            0 -> onStateEmitted(false)
            1 -> onStateEmitted(1)
            2 -> onStateEmitted(0)
            3 -> onStateEmitted(0)
            4 -> onStateEmitted(1)
            5 -> onStateEmitted(true)
            6 -> onStateEmitted(emptyList<Any?>())
            7 -> onStateEmitted(PromptMode.SIMPLE)
            8 -> onStateEmitted(PromptMode.CUSTOM)
            9 -> onStateEmitted(null)
            10 -> onStateEmitted("")
            11 -> onStateEmitted("")
            12 -> onStateEmitted(ItemPosition())
            13 -> onStateEmitted(Cleared)
            14 -> onStateEmitted(Reset)
            15 -> onStateEmitted(Cleared)
            16 -> {
                // The action is emitted before both analytics events, so the callback sees
                // RandomPromptClicked first, then the settings-change log, then the custom event.
                onStateEmitted(RandomPromptClicked)
                onStateEmitted(LogAnalyticalEvent(SettingsChangeEvent("Text_To_Image", "HS_Random_Prompt", 0)))
                onStateEmitted(LogAnalyticalEvent(CustomEvent("Random_Prompt_Generate", null)))
            }
            17 -> onStateEmitted(OpenSettingsEvent.INSTANCE)
            18 -> {
                onStateEmitted(ChangeCyvoNorState(1))
                onStateEmitted(LogAnalyticalEvent(SettingsChangeEvent("Text_To_Image", "HS_Tag_Keywords", 0)))
            }
            19 -> onStateEmitted(TabSelected(1))
            20 -> onStateEmitted(HistoryClicked)
            21 -> onStateEmitted(ClearPromptEvent.INSTANCE)
            22 -> onStateEmitted(GenerateClicked)
            23 -> onStateEmitted(TabSelected(2))
            24 -> onStateEmitted(OpenStylesEvent.INSTANCE)
            25 -> {
                onStateEmitted(ToggleStylesBottomSheet())
                onStateEmitted(LogAnalyticalEvent(SettingsChangeEvent("Text_To_Image", "HS_Add_Style", 0)))
            }
            26 -> onStateEmitted(ShowInfoDialogEvent.INSTANCE)
            27 -> onStateEmitted(BackClickedEvent.INSTANCE)
            28 -> onStateEmitted(NavigateTo(Destination.Default))
            else -> onStateEmitted(NavigateTo(Destination.Default))
        }
    }
}
