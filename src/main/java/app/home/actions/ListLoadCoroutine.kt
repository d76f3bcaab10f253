/*
 * Stores the styles fetched through the remote config use case first, then passes the first
 * emitted style-status list to CaptionMergeContinuation.
 */
package app.home.actions

import c6.StyleStatus
import kotlinx.coroutines.flow.first
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

suspend fun listLoadCoroutine(viewModel: SharedViewModel) {
    com.facebook.appevents.h_2.setStylesList(viewModel, viewModel.remoteConfigUseCase.getDrasaRiaStyles.invoke())
    (CaptionMergeContinuation(viewModel, null) as suspend (List<StyleStatus>) -> Unit).invoke(viewModel.getDrasaRia().first())
}
