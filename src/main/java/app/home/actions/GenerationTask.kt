package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

class GenerationTask(
    private val index: Int,
    private val viewModel: SharedViewModel,
    private val premium: Boolean,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        // Both tasks are built once with this index and premium flag and passed as bound
        // references.
        viewModel.generate(
            premium = premium,
            index = index,
            forceRefresh = forceRefresh,
            useCase = BitmapLoadTask(viewModel, premium, index)::invoke,
            imagePreviewEmitter = UriHandlingTask(viewModel, premium, index)::run
        )
    }
}
