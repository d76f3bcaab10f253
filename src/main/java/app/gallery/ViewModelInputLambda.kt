/*
 * Turns one-argument UI callbacks into gallery state changes, chosen by a fixed action id. Each
 * branch casts the argument to the type it expects, then either writes it into galleryStateFlow
 * through GalleryState.copyWith with its own mask, runs a search, or selects an album. A
 * DeviantArt query change also restarts a background search once the text is longer than two
 * characters.
 */
package app.gallery

import androidx.lifecycle.viewModelScope
import com.lanbetec.data.deviant_art.model.art.DeviantArtList
import com.lanbetec.data.unsplash.model.UnSplashResponse
import com.lanbetec.ui.single_selection_gallery.SingleSelectionGalleryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.Album
import state.GalleryState

internal class ViewModelInputLambda(
    private val actionId: Int,
    private val viewModel: SingleSelectionGalleryViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // An argument of the wrong type for the fixed actionId throws ClassCastException at the
        // cast.
        when (actionId) {
            0 -> searchQueryChanged(p1 as String)
            1 -> searchQueryCleared(p1 as String)
            2 -> {
                // Runs the view model's search directly with the given text, without touching
                // state here.
                viewModel.search(p1 as String)
            }

            3 -> {
                onAlbumSelected(p1 as Album)
            }

            4 -> {
                onItemSelected(p1 as Album)
            }

            5 -> deviantArtQueryChanged(p1 as String)
            6 -> setLoading(p1 as Boolean)
            else -> setFlag(p1 as Boolean)
        }
    }

    private fun onAlbumSelected(a1: Album) {
        viewModel.selectItem(a1)
    }

    /**
     * Selects the album and then toggles the flag, whereas onAlbumSelected only selects it.
     */
    private fun onItemSelected(a1: Album) {
        viewModel.selectItem(a1)
        viewModel.toggleFlag()
    }

    private fun searchQueryChanged(s1: String) {
        // Stores the new text together with an empty UnSplashResponse in the same atomic update.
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
                s1,
                false,
                UnSplashResponse(),
                null,
                false,
                0,
                false,
                null,
                false,
                null,
                null,
                267304959,
            )
        }
    }

    /**
     * Writes s1 and an empty list at their own positions, a different pair from
     * searchQueryChanged, under its own mask.
     */
    private fun searchQueryCleared(s1: String) {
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
                s1,
                false,
                emptyList(),
                null,
                123731967,
            )
        }
    }

    private fun deviantArtQueryChanged(s1: String) {
        // Queries of two characters or fewer update the text but start no search: "ab" only
        // updates state, while "abc" also searches.
        if (s1.length > 2) {
            // The older search is cancelled before its reference is overwritten. Otherwise it
            // would become unreachable and could no longer be cancelled.
            viewModel.searchJob?.cancel()

            viewModel.searchJob =
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                ) {
                    viewModel.searchQuery(s1)
                }
        }
        // The state update runs for every length, storing the text and an empty
        // DeviantArtList(false, 0). It does not wait for the search, which runs on the IO
        // dispatcher.
        viewModel.galleryStateFlow.update {
            GalleryState.copyWith(
                it,
                null,
                s1,
                false,
                DeviantArtList(false, 0),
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
                null,
                false,
                null,
                null,
                268427243,
            )
        }
    }

    /**
     * Writes the given boolean in its slot. The placeholders elsewhere matter only where the mask
     * does not keep the current value.
     */
    private fun setLoading(z1: Boolean) {
        viewModel.galleryStateFlow.update {
            GalleryState.copyWith(
                it,
                null,
                null,
                z1,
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
                null,
                false,
                null,
                null,
                268435447,
            )
        }
    }

    /**
     * Follows the same pattern as setLoading, with the boolean in a later slot and its own mask.
     */
    private fun setFlag(z1: Boolean) {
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
                z1,
                null,
                null,
                false,
                0,
                false,
                null,
                false,
                null,
                null,
                268402687,
            )
        }
    }
}
