/*
 * Shows a bitmap full screen in a black dialog that can be pinch-zoomed and panned, with a round
 * close button in the top-end corner. The scale and offset live in remembered state: the gesture
 * handler writes them, graphicsLayer reads them to draw, and an effect clears the offset once zoom
 * returns to 1. Tapping the close button and a dismiss request from the dialog both call
 * onDismiss.
 */
package app.ui.dialogs

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import app.theme.AppColors
import app.theme.appColors
import app.ui.actions.ImageLoader
import com.mirator.aiart.R

@Composable
fun ImagePreviewDialog(
    bitmap: Bitmap,
    onDismiss: () -> Unit
) {
    // Scale starts at 1, meaning no zoom, and the gesture handler keeps it between 1 and 5.
    var scale by remember { mutableStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }

    // Keyed on scale, so it reruns on every zoom change and resets the pan once zoom is back at 1.
    // A later zoom then starts centered instead of at the old offset.
    LaunchedEffect(scale) {
        if (scale <= 1f) offset = Offset.Zero
    }
    // Turning off the platform default width lets the dialog content span the whole screen instead
    // of the narrower standard dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        // The dialog's window is reached through the parent of the current view so its dim can be
        // set directly.
        val dialogWindow = (LocalView.current.parent as DialogWindowProvider).window
        dialogWindow.setDimAmount(0.8f)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            bitmap.width
            bitmap.height
            ImageLoader.DisplayImage(
                bitmap = bitmap,
                contentDescription = "Generated Image Preview",
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Center)
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = if (scale > 1f) offset.x else 0f,
                        translationY = if (scale > 1f) offset.y else 0f
                    )
                    .pointerInput(Unit) {
                        // Scale is multiplied by each gesture's zoom and kept within 1..5. For
                        // example, 4 × 1.5 = 6 becomes 5. While zoomed in, pan deltas add to the
                        // offset with no limit.
                        detectTransformGestures { _, pan, zoom, _ ->

                            scale = (scale * zoom).coerceIn(1f, 5f)
                            if (scale > 1f) offset += pan
                        }
                    },
                contentScale = ContentScale.FillWidth
            )
            // Order matters here: the outer padding moves the circle away from the corner, size,
            // clip and background make a 32dp circle whose whole area is clickable, and the inner
            // 10dp padding shrinks the icon to 32 − 2×10 = 12dp.
            val modifier = Modifier
                .align(Alignment.TopEnd)
                .windowInsetsPadding(WindowInsets.statusBars)
                .padding(top = 30.dp, end = 24.dp)
                .size(32.dp)
                .clip(CircleShape)
                .background(
                    AppColors.IconButtonBackground
                )
                .clickable { onDismiss() }
                .padding(10.dp)
            Image(
                painter = painterResource(R.drawable.cancel_icon_dialog),
                contentDescription = "Cancel Icon",
                modifier = modifier,
                colorFilter = ColorFilter.tint(
                    MaterialTheme.appColors.iconTint
                )
            )
        }
    }
}
