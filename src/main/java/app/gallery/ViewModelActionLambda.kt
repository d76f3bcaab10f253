/*
 * Builds no-argument callbacks for the gallery screen, each bound to one action id. They can
 * search with the stored DeviantArt query, cancel screenJob and reset part of the state, start
 * loadGallery, reset another part, append an empty image list, toggle a flag, or cancel loadJob
 * and reset the DeviantArt results.
 */
package app.gallery

import androidx.lifecycle.viewModelScope
import com.lanbetec.data.deviant_art.model.art.DeviantArtList
import com.lanbetec.data.unsplash.model.UnSplashResponse
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.GalleryState

// The last argument of copyWith marks the fields that keep their current value.
internal fun viewModelAction(
    actionId: Int,
    viewModel: SingleSelectionGalleryViewModel,
): () -> Unit =
    {
        when (actionId) {
            // Reads the query when the callback runs, not when it was built, so it uses the latest
            // stored value.
            0 -> viewModel.search(viewModel.galleryStateFlow.value.deviantArtQuery)
            1 -> {
                // Cancelling first stops a running loadGallery from writing page results over the
                // reset that follows.
                viewModel.screenJob?.cancel()
                // update may rerun its lambda when another writer races it, so the copyWith call
                // must have no side effects. The mask decides which of the placeholder nulls,
                // falses and zeros are ignored.
                viewModel.galleryStateFlow.update {
                    GalleryState.copyWith(
                        it,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        0,
                        false,
                        "",
                        false,
                        UnSplashResponse(),
                        "",
                        false,
                        0,
                        false,
                        null,
                        false,
                        null,
                        null,
                        268189695,
                    )
                }
            }

            2 -> {
                // Storing the job in screenJob lets action 1 cancel this load. The fetch runs on
                // the IO dispatcher.
                viewModel.screenJob =
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                    ) {
                        viewModel.loadGallery()
                    }
            }

            3 -> {
                // Uses a different mask from action 1, so it clears a different set of fields,
                // writing an empty string and an empty list instead of an empty UnSplashResponse.
                viewModel.galleryStateFlow.update {
                    GalleryState.copyWith(
                        it,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        null,
                        null,
                        false,
                        false,
                        false,
                        0,
                        false,
                        null,
                        false,
                        null,
                        null,
                        false,
                        0,
                        false,
                        "",
                        false,
                        emptyList(),
                        "",
                        236978175,
                    )
                }
            }

            4 -> {
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                ) {
                    // Runs appendImages with an empty list off the main thread.
                    viewModel.appendImages(emptyList())
                }
            }

            5 -> viewModel.toggleFlag()
            else -> {
                // Cancels loadJob before the reset. The reset writes an empty
                // DeviantArtList(false, 0) and empty strings, and passes the current
                // deviantArtSelection explicitly, read from the flow's value when this branch
                // runs.
                viewModel.loadJob?.cancel()
                viewModel.galleryStateFlow.update {
                    GalleryState.copyWith(
                        it,
                        null,
                        "",
                        false,
                        DeviantArtList(false, 0),
                        "",
                        false,
                        null,
                        viewModel.galleryStateFlow.value.deviantArtSelection,
                        false,
                        false,
                        false,
                        0,
                        false,
                        null,
                        false,
                        null,
                        null,
                        false,
                        0,
                        false,
                        null,
                        false,
                        null,
                        null,
                        268433091,
                    )
                }
            }
        }
    }
