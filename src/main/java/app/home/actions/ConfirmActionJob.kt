/*
 * Starts generation through viewModel.generate and passes two callbacks: navigateToDonate builds
 * and submits this page's payload and wraps the outcome with asArtResult, and showPremiumDialogue
 * imports the given Uri into the same page.
 */
package app.home.actions

import android.net.Uri
import result.asArtResult
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

internal suspend fun confirmActionJob(
    viewModel: SharedViewModel,
    isEditMode: Boolean,
    pageIndex: Int,
    shouldSaveToDb: Boolean
) {
    viewModel.generate(
        isEditMode,
        pageIndex,
        shouldSaveToDb,
        navigateToDonate = {
            buildPageItemJob(viewModel, isEditMode, pageIndex).asArtResult()
        },
        showPremiumDialogue = { uri ->
            importUriJob(viewModel, isEditMode, pageIndex, uri as Uri)
        }
    )
}
