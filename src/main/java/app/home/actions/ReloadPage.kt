package app.home.actions

import com.valrebex.home.screens.home.viewmodel.SharedViewModel

/**
 * Triggers a page reload, wiring the build-request and handle-picked-uri
 * coordinators into the view model.
 */
suspend fun reloadPage(vm: SharedViewModel, isScrollState: Boolean, pageIndex: Int, triggerBySearch: Boolean) {
    // Both lambdas capture the same isScrollState and pageIndex, so request building and
    // picked-image insertion target one page.
    vm.updateImages(
        isScrollState = isScrollState,
        pageIndex = pageIndex,
        triggerBySearch = triggerBySearch,
        returnResult = {
            buildPageRequest(vm, isScrollState, pageIndex)
        },
        onSelectionImages = { finalUri ->
            handlePickedUri(vm, isScrollState, pageIndex, finalUri)
        }
    )
}
