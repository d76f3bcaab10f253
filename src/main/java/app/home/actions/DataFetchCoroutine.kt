package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

suspend fun dataFetchCoroutine(viewModel: SharedViewModel, forceRefresh: Boolean, pageIndex: Int): Any {
    // The result is typed Any, so callers must cast it themselves.
    return viewModel.useCases.generateFromPrompt(com.bumptech.glide.e_2.M(viewModel, forceRefresh, pageIndex))
}
