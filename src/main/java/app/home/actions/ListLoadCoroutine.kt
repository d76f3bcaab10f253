package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

suspend fun listLoadCoroutine(viewModel: SharedViewModel) {
    // The styles fetch finishes before the image refresh starts.
    com.facebook.appevents.h_2.t0(viewModel, viewModel.remixFetchers.styles.invoke())
    viewModel.refreshImages()
}
