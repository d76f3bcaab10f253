package events

import media.GenerationStage

/**
 * The generation stage of a model whose free generations are used up: its name and its limit.
 */
data class SelectionEvent(val name: String, val freeTrialCount: String) : GenerationStage()
