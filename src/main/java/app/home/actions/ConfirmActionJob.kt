package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal suspend fun confirmActionJob(
    viewModel: SharedViewModel,
    isEditMode: Boolean,
    pageIndex: Int,
    shouldSaveToDb: Boolean
) {
    // Both jobs are handed over as lambdas bound to this page and mode; nothing runs them here.
    viewModel.withLoading(
        isEditMode,
        pageIndex,
        shouldSaveToDb,
        dispatcher = {
            buildPageItemJob(viewModel, isEditMode, pageIndex)
        },
        importer = { uri ->
            importUriJob(viewModel, isEditMode, pageIndex, uri)
        }
    )
}
