package app.home.components

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The edit sheet's card of the result's source images: bitmap (tap: onAction, remove: onCancel)
 * and, when there is one, bitmap2 beside it (tap: onReplace, remove: onDelete). color is the
 * sheet's accent, which UploadImageUnclip takes from the theme itself.
 */
@Composable
fun UploadImageHomeCard(
    bitmap: Bitmap?,
    bitmap2: Bitmap? = null,
    color: Color,
    isEnabled: Boolean = true,
    onReplace: () -> Unit = {},
    onAction: () -> Unit,
    onCancel: () -> Unit,
    onDelete: () -> Unit,
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        UploadImageUnclip(Modifier.weight(1f), bitmap, isEnabled, onRemoveImage = onCancel, onClick = onAction)
        if (bitmap2 != null) {
            UploadImageUnclip(Modifier.weight(1f), bitmap2, isEnabled, onRemoveImage = onDelete, onClick = onReplace)
        }
    }
}
