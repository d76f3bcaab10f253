/*
 * Loads DeviantArtList pages one at a time, keeping the next page key between calls to load. Each
 * response goes to onSuccess, whose return value becomes currentPage and is then passed to
 * onPageLoaded. A failed fetch leaves currentPage unchanged, so the next load requests the same
 * page again.
 */
package data.fetch

import com.lanbetec.data.deviant_art.model.art.DeviantArtList

class DeviantArtFetcher(
    private val initialPage: Int?,
    private val onLoadingChanged: (Boolean) -> Unit,
    private val fetchPage: suspend (Any?) -> Result<DeviantArtList>,
    private val onSuccess: suspend (DeviantArtList) -> Any?,
    private val onFailure: suspend (Throwable) -> Unit,
    private val onPageLoaded: suspend (DeviantArtList, Any?) -> Unit
) {

    private var currentPage: Any? = initialPage
    private var isLoading = false

    suspend fun load() {

        // A load started while an earlier fetch is still suspended returns at once, without firing
        // any callback.
        if (isLoading) return

        isLoading = true
        onLoadingChanged(true)

        val result = fetchPage(currentPage)

        // The flag is cleared before the callbacks run, so a callback may start the next load.
        isLoading = false

        result.fold(
            onSuccess = { response ->

                val nextPage = onSuccess(response)

                currentPage = nextPage

                onPageLoaded(response, currentPage)

                onLoadingChanged(false)
            },
            onFailure = {

                onFailure(it)

                onLoadingChanged(false)
            }
        )
    }
}
