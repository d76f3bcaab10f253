/*
 * Calls viewModel.generate with two callbacks. One runs BitmapLoadTask and wraps its result with
 * asArtResult, and the other hands a Uri to UriHandlingTask.
 */
package app.home.actions

import android.net.Uri
import result.asArtResult
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

class GenerationTask(
    private val index: Int,
    private val viewModel: SharedViewModel,
    private val premium: Boolean,
    private val forceRefresh: Boolean
) {
    suspend fun run() {
        // Each callback builds a new task from this task's premium and index values.
        viewModel.generate(
            pollingStatus = premium,
            statusCode = index,
            retryDone = forceRefresh,
            navigateToDonate = { BitmapLoadTask(viewModel, premium, index).invoke().asArtResult() },
            showPremiumDialogue = { uri -> UriHandlingTask(viewModel, premium, index).run(uri as Uri?) }
        )
    }
}
