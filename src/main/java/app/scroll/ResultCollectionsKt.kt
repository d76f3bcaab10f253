/*
 * Draws a horizontal strip of thumbnails for one collection of generated images, where an image
 * can expand to show its variations right after it. singleResultCollection lays out the strip and
 * scrolls it to the selected image. singleFunctionApplication picks a SelectionState for the main
 * image and for each variation, and singleCrossAbleThumb draws one thumbnail from that state. Taps
 * go back up as ItemPosition values built from the given selection's collection index, the image's
 * list index and a variation index. The caller holds the selection and passes it in on each call.
 */
package app.scroll

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.home.components.ItemPosition
import app.model.GeneratedImage
import app.model.ImagesCollection
import app.theme.AppColors
import app.theme.themeColors
import app.ui.actions.ImageLoader
import com.mirator.aiart.R

/**
 * Shows one LazyRow item per image in the collection. The variation thumbs are drawn inside that
 * image's item, so list indices and image indices stay the same.
 */
@Composable
fun singleResultCollection(
    modifier: Modifier = Modifier,
    collection: ImagesCollection,
    selectedImage: ItemPosition,
    onItemSelect: (ItemPosition) -> Unit = {},
    onItemRemove: (ItemPosition) -> Unit = {},
    isEditMode: Boolean = true
) {
    val listState = rememberLazyListState()
    // The key is selectedImage, so a new selection restarts the effect and animates the row to
    // that image's item.
    LaunchedEffect(selectedImage) {
        listState.animateScrollToItem(selectedImage.imageIndex)
    }
    Box(modifier = modifier.fillMaxWidth()) {
        // The row is aligned to the start of a full-width Box, so a short strip sits on the left.
        LazyRow(
            modifier = Modifier.align(Alignment.CenterStart),
            state = listState,
            contentPadding = PaddingValues(horizontal = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // selected compares only imageIndex. The collection index in selectedImage is never
            // checked here, and every emitted position reuses that collection index.
            itemsIndexed(collection.generatedImagesList as List<GeneratedImage>) { index, image ->
                // The thumb reports a variation index; the position adds this collection and image.
                singleFunctionApplication(
                    generatedImage = image,
                    selectedImage = selectedImage,
                    selected = selectedImage.imageIndex == index,
                    onSelect = { variation -> onItemSelect(ItemPosition(selectedImage.collectionIndex, index, variation)) },
                    onRemove = { variation -> onItemRemove(ItemPosition(selectedImage.collectionIndex, index, variation)) },
                    enabledStatus = isEditMode,
                    isEditMode = isEditMode
                )
            }
        }
    }
}

/**
 * Draws one image's main thumb and, when the image is expanded, its variation thumbs after it, all
 * in one 78dp row with rounded corners.
 */
@Composable
fun singleFunctionApplication(
    generatedImage: GeneratedImage,
    selectedImage: ItemPosition,
    selected: Boolean,
    onSelect: (Int) -> Unit,
    onRemove: (Int) -> Unit,
    enabledStatus: Boolean,
    isEditMode: Boolean
) {
    Row(
        modifier = Modifier
            .height(78.dp)
            .clip(RoundedCornerShape(12.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val variations = generatedImage.variateImages as List<GeneratedImage>
        val expanded = generatedImage.variateResultsExpanded
        // Worked cases for the status chosen next. Selected, expanded, variation -1 gives
        // SELECTED_EXPANDED. Selected, expanded, variation 1 gives EXPANDED, so variation 1
        // carries the highlight instead of the main thumb. Selected, not expanded, variation 0
        // with variations present gives IDLE, because the WITH_VARIATIONS case needs the image to
        // be unselected.
        val variation = selectedImage.variantIndex
        // A variation number of -1 means the main image itself is selected.
        val status = if (selected && expanded && variation == -1) SelectionState.SELECTED_EXPANDED
        else if (selected && variations.size > 0 && variation == -1) SelectionState.SELECTED_WITH_VARIATIONS
        else if (selected && variation == -1) SelectionState.SELECTED
        else if (expanded) SelectionState.EXPANDED
        else if (!selected && variations.size > 0) SelectionState.WITH_VARIATIONS
        else SelectionState.IDLE
        // Tapping the main thumb always reports -1, even when it is already selected. Its remove
        // button is gated by the edit-mode flag this function received as enabledStatus.
        singleCrossAbleThumb(
            thumbnail = generatedImage.tempImageUri,
            enabledStatus = status,
            onSelect = { onSelect(-1) },
            onRemove = { onRemove(selectedImage.variantIndex) },
            isSelected = enabledStatus,
            isEnabled = isEditMode
        )
        // Variation thumbs are drawn only while the image is expanded, in list order.
        if (expanded) {
            variations.mapIndexed { index, variant ->
                val variantStatus = if (variation == index && selected) SelectionState.SELECTED else SelectionState.IDLE
                // A variation gets only SELECTED or IDLE. isSelected is fixed to true, so its
                // remove button appears exactly when that variation is selected.
                singleCrossAbleThumb(
                    thumbnail = variant.tempImageUri,
                    enabledStatus = variantStatus,
                    onSelect = {
                        if (!selected || selectedImage.variantIndex != index) {
                            // Tapping the variation that is already selected reports nothing.
                            // Tapping any other variation, or any variation of an unselected
                            // image, reports its index.
                            onSelect(index)
                        }
                    },
                    onRemove = { onRemove(selectedImage.variantIndex) },
                    isSelected = true,
                    isEnabled = isEditMode
                )
            }
        }
    }
}

/**
 * Draws a clickable 70 by 78dp cell. The 62dp image sits 8dp below the cell's top at the left. The
 * 22dp remove button at the top end spans x 48 to 70 and y 0 to 22, so it overlaps the image's
 * top-right corner by 14dp each way.
 */
@Composable
fun singleCrossAbleThumb(
    modifier: Modifier = Modifier,
    thumbnail: Uri,
    enabledStatus: SelectionState,
    onSelect: () -> Unit,
    onRemove: () -> Unit,
    isSelected: Boolean,
    isEnabled: Boolean,
    size: Int = 68
) {
    Box(
        modifier = Modifier
            .height(78.dp)
            .width(70.dp)
            .clickable { onSelect() }
    ) {
        val cornerRadius = 12.dp
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.TopStart)
                .size(62.dp)
                .clip(RoundedCornerShape(cornerRadius))
        ) {
            // The image is cropped to fill the 62dp rounded clip.
            ImageLoader.load(
                model = thumbnail,
                contentDescription = "Style Slider Item",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // The reload badge is shown only in edit mode, in the image's bottom-left corner.
            if (isEnabled) {
                Box(
                    modifier = Modifier
                        .padding(start = 4.dp, bottom = 6.dp)
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.themeColors.badgeBackground)
                        .align(Alignment.BottomStart)
                ) {
                    Icon(
                        painterResource(R.drawable.reload_icon),
                        null,
                        Modifier
                            .size(14.dp)
                            .align(Alignment.Center),
                        MaterialTheme.themeColors.badgeContent
                    )
                }
            }
            // Any of the three SELECTED states gets the overlay. EXPANDED, WITH_VARIATIONS and
            // IDLE thumbs are drawn plain.
            if (enabledStatus == SelectionState.SELECTED ||
                enabledStatus == SelectionState.SELECTED_WITH_VARIATIONS ||
                enabledStatus == SelectionState.SELECTED_EXPANDED
            ) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .fillMaxSize()
                        .clip(RoundedCornerShape(cornerRadius))
                        .background(AppColors.selectionOverlay)
                )
            }
        }
        // The remove button needs exactly SELECTED, so a selected main thumb that has variations
        // or is expanded shows the overlay but no button. The padding comes after clickable, so
        // the whole 22dp circle takes the tap while the icon is drawn 10dp wide.
        if (enabledStatus == SelectionState.SELECTED && isSelected) {
            Image(
                painter = painterResource(R.drawable.cancel_icon_dialog),
                contentDescription = "Selected",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(22.dp)
                    .clip(CircleShape)
                    .background(AppColors.removeBackground)
                    .clickable { onRemove() }
                    .padding(6.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.themeColors.removeTint)
            )
        }
    }
}
