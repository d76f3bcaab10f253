package actions

import navigation.Destination

// Home screen clicks that app/bottomsheet/PresetStateEmitter sends; no other home event stands for them.

/** The random prompt button. */
object RandomPromptClicked

/** The prompt history button. */
object HistoryClicked

/** The generate button. */
object GenerateClicked

/** A tab of the prompt area picked by index. */
data class TabSelected(val index: Int)

/** Navigation to a destination. */
data class NavigateTo(val destination: Destination)
