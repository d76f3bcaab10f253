package com.facebook.appevents

import app.download.DownloadSource
import app.home.actions.copy
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/** SharedViewModel's handlers that app/home/actions/HandleEventContinuation.java calls. */
object SharedViewModelActions {

    /** Sets currentSaveFileType: the file type that saves to the gallery use. */
    @JvmStatic
    fun handleDownloadSource(viewModel: SharedViewModel, value: DownloadSource) {
        viewModel.updateUiState(viewModel.uiState.value.copy(currentSaveFileType = value))
    }
}
