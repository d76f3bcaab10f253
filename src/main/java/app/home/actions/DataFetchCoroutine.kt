/*
 * Runs the view model's generateImageFromPrompt use case on a payload built from the view model,
 * refresh flag and page index, and returns its result.
 */
package app.home.actions

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

suspend fun dataFetchCoroutine(viewModel: SharedViewModel, forceRefresh: Boolean, pageIndex: Int): Any {
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        viewModel.networkUseCase.generateImageFromPrompt.invoke(com.bumptech.glide.e_2.textToImagePayload(viewModel, forceRefresh, pageIndex), continuation)
    }!!
}
