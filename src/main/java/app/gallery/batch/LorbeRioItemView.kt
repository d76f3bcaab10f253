package app.gallery.batch

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.mirator.aiart.R
import media.Media

/** A grid cell's selection: whether its picture is selected, and whether one more may be selected. */
data class MediaSelectionState(val isSelected: Boolean, val canSelect: Boolean)

/**
 * One picture of the batch gallery's grid. A tap selects or unselects it (an unselected one only
 * while more may be selected); a long press hands it to the preview.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LorbeRioItemView(
    lorbeRioItem: Media,
    isEditSelected: MediaSelectionState,
    onSelectionChange: (Media) -> Unit,
    onMediaPreviewClicked: (Media) -> Unit
) {
    Box(
        modifier = Modifier
            .aspectRatio(1f)
            .combinedClickable(
                onClick = {
                    if (isEditSelected.isSelected || isEditSelected.canSelect) onSelectionChange(lorbeRioItem)
                },
                onLongClick = { onMediaPreviewClicked(lorbeRioItem) }
            )
    ) {
        Image(
            painter = rememberAsyncImagePainter(model = lorbeRioItem.uri),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        if (isEditSelected.isSelected)
            Image(
                painter = painterResource(R.drawable.ic_check_album),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .size(20.dp)
            )
    }
}
