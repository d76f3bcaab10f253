/*
 * Forwards every argument, including the optional modifier that may stay null, to
 * BatchResultDataContent under the same parameter names. It adds no state, logic or defaults of
 * its own.
 */
package app.batchresult.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.batchresult.model.SelectedImageModel
import app.home.topbar.TopBarState

@Composable
fun BatchResultContentFunction(
    modifier: Modifier? = null,
    viewState: TopBarState,
    isLoading: Boolean,
    imagesContentUiState: HasImagesState,
    onSave: () -> Unit,
    onEvent: (SelectedImageModel) -> Unit,
    onErrorDismiss: () -> Unit,
    onItemClickAction: (String) -> Unit,
    onLogEvent: (SelectedImageModel) -> Unit,
    topBarView: (String, Boolean) -> Unit,
    onSaveImagesToGallery: (String) -> Unit,

    ) {
    // A renamed parameter in either signature must be matched here, because each argument is
    // passed by name.
    BatchResultDataContent(
        modifier = modifier,
        viewState = viewState,
        isLoading = isLoading,
        imagesContentUiState = imagesContentUiState,
        onSave = onSave,
        onEvent = onEvent,
        onErrorDismiss = onErrorDismiss,
        onItemClickAction = onItemClickAction,
        onLogEvent = onLogEvent,
        topBarView = topBarView,
        onSaveImagesToGallery = onSaveImagesToGallery
    )
}
