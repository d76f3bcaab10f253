/*
 * Lays out the batch upscale result as a column: the selected image fills the spare height, a
 * horizontal strip shows one item per image in the state, an error text appears only when the
 * state holds one, and a save row sits at the bottom. All content comes from the HasImagesState
 * passed in, and picks in the strip go out through onEvent, so the caller decides which image
 * becomes selected.
 */
package app.batchresult.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.batchresult.model.SelectedImageModel
import app.home.topbar.TopBarState
import app.text.MediumText
import app.util.GlideImageWithPlaceholders
import com.mirator.aiart.R

/**
 * The batch result: the shown image, the strip of upscaled images (a tap shows one) and the
 * save-all row. An error text, when there is one, is dismissed by a tap.
 */
@Composable
fun BatchResultDataContent(
    modifier: Modifier?,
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
    // A null modifier falls back to the plain Modifier, so the 16 dp padding and 12 dp spacing
    // always apply.
    Column(modifier = (modifier ?: Modifier).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Weight 1 gives the image whatever height the strip, the error text and the save row
        // leave over.
        Box(modifier = Modifier.fillMaxWidth().weight(1f)) {
            GlideImageWithPlaceholders(imagesContentUiState.selectedImage.image, Modifier.fillMaxWidth())
        }
        LazyRow {
            // Each item gets its index and the whole state rather than one image, plus onEvent for
            // taps.
            items(imagesContentUiState.images.size) { index ->
                BatchResultItemComposable(index, imagesContentUiState, onEvent)
            }
        }
        if (imagesContentUiState.errorMessages.isNotEmpty()) {
            MediumText(
                modifier = Modifier.clickable { onItemClickAction(imagesContentUiState.errorMessages) },
                text = imagesContentUiState.errorMessages,
            )
        }
        // The row takes clicks only while not every image is saved.
        Row(modifier = Modifier.fillMaxWidth().clickable(enabled = !imagesContentUiState.allImagesSaved) { onErrorDismiss() }) {
            SaveButtonRowComposable(
                isLoading || imagesContentUiState.isSavingInBatch,
                painterResource(R.drawable.ic_save),
                stringResource(R.string.add_all),
            )
        }
    }
}
