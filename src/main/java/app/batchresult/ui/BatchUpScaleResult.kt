/*
 * Shows a loading or error box until the view model's state holds images, then the result content.
 * On each recomposition it sets the shared top bar's back and save clicks and reports the loading
 * flag to the caller, and it collects the view model's events once for the screen's life. When a
 * save gives the state a share uri, the screen opens the saved screen with it one time.
 */
package app.batchresult.ui

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.topbar.TopBarState
import app.text.MediumText
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * The "BatchResult" route: upscales the picked photos and shows them. The top bar's save saves the
 * shown image and opens BatchSaved with its gallery uri; back leaves the screen.
 */
@Composable
fun BatchUpScaleResult(
    topBarState: TopBarState,
    batchSavedNavigator: (String) -> Unit,
    viewModel: BatchUpScaleResultViewModel = hiltViewModel(),
    onLoadingChanged: (Boolean) -> Unit,
    navigateUp: () -> Unit,
) {
    val state = viewModel.state.collectAsState().value
    val isLoading = remember { mutableStateOf(false) }
    topBarState.onBackClick = { navigateUp() }
    // Keyed on Unit, the collection starts once and is cancelled only when the screen leaves
    // composition.
    LaunchedEffect(Unit) {
        viewModel.events.collectLatest(LoadingStateCollector(topBarState, isLoading, null) as suspend (Boolean) -> Unit)
    }
    // This runs on every recomposition, so the caller sees the current loading flag each time.
    onLoadingChanged(state.isLoading())

    when (state) {
        is HasImagesState -> {
            // The click is set again on each recomposition, so save always uses the image selected
            // at that moment.
            topBarState.onSaveClick = { viewModel.handleEvent(SaveSelectedImage(state.selectedImage, true)) }
            // A saved image's uri opens the saved screen once; coming back does not open it again.
            val openedUri = rememberSaveable { mutableStateOf("") }
            LaunchedEffect(state.shareImageUri) {
                if (state.shareImageUri.isNotEmpty() && state.shareImageUri != openedUri.value) {
                    openedUri.value = state.shareImageUri
                    // Encoding escapes the slashes and colons of the uri so it fits in one route
                    // argument.
                    batchSavedNavigator(Uri.encode(state.shareImageUri))
                }
            }
            BatchResultScreenComposable(Modifier, topBarState, isLoading, viewModel, { viewModel.handleEvent(it) }, state)
        }

        else -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
            // An error text wins over the spinner, and with neither the box stays empty.
            if (state.getErrorMessages().isNotEmpty()) MediumText(text = state.getErrorMessages())
            else if (state.isLoading()) CircularProgressIndicator()
        }
    }
}
