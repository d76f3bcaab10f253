package app.home.actions

import android.net.Uri
import result.asArtResult
import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * Triggers a page reload, wiring the build-request and handle-picked-uri
 * coordinators into the view model.
 */
suspend fun reloadPage(vm: SharedViewModel, isScrollState: Boolean, pageIndex: Int, triggerBySearch: Boolean) {
    // Both lambdas capture the same isScrollState and pageIndex, so request building and
    // picked-image insertion target one page.
    vm.generate(
        pollingStatus = isScrollState,
        statusCode = pageIndex,
        retryDone = triggerBySearch,
        navigateToDonate = {
            buildPageRequest(vm, isScrollState, pageIndex).asArtResult()
        },
        showPremiumDialogue = { finalUri ->
            handlePickedUri(vm, isScrollState, pageIndex, finalUri as Uri)
        }
    )
}
