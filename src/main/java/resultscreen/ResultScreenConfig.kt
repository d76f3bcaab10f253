package resultscreen

import app.dratania.NegativeDrataNiaModel

/**
 * The result screen's shared state: the negative prompt history (prompts) and the result
 * animation (isAnimating, animationIndex).
 */
data class ResultScreenConfig(
    val prompts: NegativePromptList = NegativePromptList(emptyList()),
    val isAnimating: Boolean = false,
    val animationIndex: Int = 0
)

/**
 * The negative prompt history items; an empty list stands for no history (nothing selected).
 */
data class NegativePromptList(val items: List<NegativeDrataNiaModel>)
