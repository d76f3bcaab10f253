/*
 * Connects the batch result content to the view model. It reads the loading flag and builds one
 * callback per user action, each picking its view-model call by an integer code.
 */
package app.batchresult.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.common.ViewModelContent
import app.handlers.ViewActions
import app.home.topbar.TopBarState
import com.prinolix.batch_upscale.ui.btachresult.BatchUpScaleResultViewModel
import unnamed.ComposeHelpers

@Composable
fun BatchResultScreenComposable(
    modifier: Modifier,
    viewState: TopBarState,
    isLoading: MutableState<Boolean>,
    viewModel: BatchUpScaleResultViewModel,
    onEvent: (ResultAction) -> Unit,
    imagesContentUiState: HasImagesState
) {
    // Reading value here during composition means a change to the flag recomposes this screen.
    val loading = isLoading.value

    BatchResultDataContent(
        modifier = modifier,
        viewState = viewState,
        isLoading = loading,
        imagesContentUiState = imagesContentUiState,
        onSave = remember(isLoading) {
            ComposeHelpers.loadingToggle(
                flag = isLoading,
                action = 23
            )
        },
        onEvent = ViewActions(22, viewModel, viewState) as (app.batchresult.model.SelectedImageModel) -> Unit,
        onErrorDismiss = ViewModelActionLambda(viewModel, 1),
        onItemClickAction = ViewActions(23, onEvent, viewModel) as (String) -> Unit,
        onLogEvent = ViewModelEventLambda(viewModel, 0),
        topBarView = ViewModelContent(viewModel, 2),
        onSaveImagesToGallery = ViewModelEventLambda(viewModel, 1)
    )
}
