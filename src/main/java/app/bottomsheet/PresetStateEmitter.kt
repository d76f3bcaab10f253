package app.bottomsheet

import actions.AddStyleClicked
import androidx.compose.runtime.Composer
import actions.BackClicked
import actions.ClearPromptClicked
import actions.GenerateClicked
import actions.HistoryClicked
import actions.InfoClicked
import actions.LogEvent
import actions.NavigateTo
import actions.PromptSettingsClicked
import actions.RandomPromptClicked
import actions.StylesClicked
import actions.TabSelected
import actions.TagKeywordsClicked
import analytics.ActionEvent
import analytics.ClickEvent
import app.home.components.ItemPosition
import model.PromptMode
import navigation.Destination
import selection.Cleared
import selection.Reset

/**
 * Groups many fixed callbacks in one class. variant picks the value sent to onStateEmitted. Any
 * variant outside 0 to 28, including negatives, falls through to NavigateTo(Destination.Default).
 */
internal class PresetStateEmitter(
    private val onStateEmitted: (Any?) -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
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
            // Emits the action first, then two log events in that order, so one click yields three
            // emissions.
            16 -> {
                onStateEmitted(RandomPromptClicked)
                onStateEmitted(LogEvent(ClickEvent("Text_To_Image", "HS_Random_Prompt", 0)))
                onStateEmitted(LogEvent(ActionEvent("Random_Prompt_Generate", null)))
            }
            17 -> onStateEmitted(PromptSettingsClicked)
            // The tag-keywords action is followed by a single click log, with no ActionEvent
            // unlike variant 16.
            18 -> {
                onStateEmitted(TagKeywordsClicked(1))
                onStateEmitted(LogEvent(ClickEvent("Text_To_Image", "HS_Tag_Keywords", 0)))
            }
            19 -> onStateEmitted(TabSelected(1))
            20 -> onStateEmitted(HistoryClicked)
            21 -> onStateEmitted(ClearPromptClicked)
            22 -> onStateEmitted(GenerateClicked)
            23 -> onStateEmitted(TabSelected(2))
            24 -> onStateEmitted(StylesClicked)
            25 -> {
                onStateEmitted(AddStyleClicked())
                onStateEmitted(LogEvent(ClickEvent("Text_To_Image", "HS_Add_Style", 0)))
            }
            26 -> onStateEmitted(InfoClicked)
            27 -> onStateEmitted(BackClicked)
            28 -> onStateEmitted(NavigateTo(Destination.Default))
            else -> onStateEmitted(NavigateTo(Destination.Default))
        }
    }
}

/**
 * Builds a new emitter and writes it into the composer's current remembered slot (was the holder
 * member app.compose.ComposeHelper.rememberSizeState).
 */
internal fun rememberSizeState(callback: (Any?) -> Unit, prefix: Int, composer: Composer): PresetStateEmitter {
    val state = PresetStateEmitter(callback, prefix)
    composer.updateRememberedValue(state)
    return state
}
