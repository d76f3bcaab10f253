/*
 * Draws the preview for one pager page by picking the collection at that page, its selected image
 * and its aspect-ratio label, then wiring the button callbacks. Two of the actions run only when
 * the collection list is non-empty.
 */
package app.home.components

import app.model.GeneratedImage

import app.home.topbar.TopBarState

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.AspectRatioOption
import app.model.ImagesCollection

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerScope.PagerItemContent(
    scope: PagerScope,
    entries: List<ImagesCollection>,
    removeAt: List<AspectRatioOption>,
    current: Bitmap?,
    visibleCount: () -> Unit,
    onClose: () -> Unit,
    numInferenceSteps: Boolean,
    remixIntensity: TopBarState,
    removeEntry: () -> Unit,
    modifier: () -> Unit,
    page: Int
) {
    val entry = entries.getOrNull(page)
    // Null when the page or its selected image index is out of range.
    val currentEntry = entry?.generatedImagesList?.getOrNull(entry.selectedImageIndex) as GeneratedImage?
    val selectedIndex = entry?.selectedAspectRatioIndex!!
    val label = removeAt[selectedIndex].key
    // Remembered wrappers keep the same lambda instance across recompositions until the underlying
    // callback changes.
    val onRetake = remember(visibleCount) { { visibleCount() } }
    val onConfirm = remember(onClose) { { onClose() } }

    ResultImagePreview(
        currentEntry,
        current,
        NonEmptyAction(
            entries,
            removeEntry,
            0
        ),
        NonEmptyAction(
            entries,
            modifier,
            1
        ),
        onRetake,
        onConfirm,
        numInferenceSteps,
        remixIntensity,
        label
    )
}
