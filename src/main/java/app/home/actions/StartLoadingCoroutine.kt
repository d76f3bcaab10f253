package app.home.actions

import android.net.Uri
import com.valrebex.home.screens.home.viewmodel.SharedViewModel
import result.asArtResult

/**
 * The text-to-image generation once the model check passed: the request is the home's (premium)
 * or the collection's at index, and the image it returns is added as the new first collection or
 * to the collection at index.
 */
class StartLoadingCoroutine(
    private val index: Int,
    private val viewModel: SharedViewModel,
    private val premium: Boolean,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        viewModel.generate(
            pollingStatus = premium,
            statusCode = index,
            retryDone = forceRefresh,
            navigateToDonate = { dataFetchCoroutine(viewModel, premium, index).asArtResult() },
            showPremiumDialogue = { uri -> importUriJob(viewModel, premium, index, uri as Uri) }
        )
    }
}
