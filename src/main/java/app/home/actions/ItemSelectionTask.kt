/*
 * Checks that the model chosen for this generation may be used, then starts StartLoadingCoroutine
 * on the IO dispatcher.
 */
package app.home.actions

import com.facebook.appevents.h_2
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import app.model.Model
import events.SelectionEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemSelectionTask(
    private val index: Int,
    private val viewModel: SharedViewModel,
    private val premium: Boolean,
    private val forceRefresh: Boolean
) {
    
    suspend fun run() {
        // The model is chosen the same way as in BitmapLoadTask: from uiState when premium,
        // otherwise from images[index] with a uiState fallback. A null model skips the check.
        val model = if (premium) viewModel.uiState.value.selectedModel else viewModel.images.getOrNull(index)?.selectedModel ?: viewModel.uiState.value.selectedModel
        model?.let {
            // first throws if no model in modelsList has the same id.
            val modelItem = viewModel.uiState.value.modelsList.map { item -> item as Model }.first {item -> item.id == it.id }
            // A model that may not be used for generation is reported instead of started.
            if (!modelItem.isGenerationAllowed) {
                h_2.setError(viewModel, SelectionEvent(name = modelItem.name, freeTrialCount = modelItem.generationLimit.toString()))
                viewModel.toggleHomeScreenLayout()
                return
            }
        }
        // Reached only when the model is allowed or absent.
        withContext(Dispatchers.IO) {
            StartLoadingCoroutine(index, viewModel, premium, forceRefresh).run()
        }
    }
}
