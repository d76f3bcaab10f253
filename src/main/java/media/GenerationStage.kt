package media

/**
 * The stage of the current generation, held in SharedUiState.error (written through h_2.setError). INITIAL
 * is the stage before any request; stages that carry data extend this class (events.SelectionEvent:
 * a model whose free tries are used up).
 */
open class GenerationStage {
    companion object {
        @JvmField
        val INITIAL = GenerationStage()
    }
}
