/*
 * Chooses between two result cards by mode and passes each one only the arguments it takes.
 */
package app.home.components

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feedback.StylesSliderItemV2

@Composable
fun ResultContentRenderer(
    mode: Int,
    modifier: Modifier,
    isLoading: Boolean,
    showShimmer: Boolean,
    compareEnabled: Boolean,
    compareMode: String,
    compareLabel: String,
    autoCompare: Bitmap?,
    onRetake: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Mode 0 draws the upload card (UploadImageUnclip); any other value uses the slider item.
    when (mode) {
        // This branch uses autoCompare and onDismiss but not the compare text, while the slider
        // branch takes compareMode and compareLabel and receives neither the bitmap nor onDismiss.
        0 -> UploadImageUnclip(
            modifier,
            autoCompare,
            isLoading,
            showShimmer,
            compareEnabled,
            onRetake,
            onConfirm,
            onDismiss,
        )
        else -> StylesSliderItemV2(
            modifier,
            isLoading,
            compareMode,
            compareLabel,
            showShimmer,
            compareEnabled,
            onRetake,
            onConfirm,
        )
    }
}
