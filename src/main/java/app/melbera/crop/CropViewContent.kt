package app.melbera.crop

import android.net.Uri
import androidx.compose.runtime.Composable
import app.home.topbar.TopBarState

@Suppress("LongParameterList")
@Composable
fun CropViewContent(
    uri: Uri,
    dimmedColor: Int,
    aspectX: Float,
    aspectY: Float,
    cropGridCornerColor: Int,
    topBarCallbackHolder: TopBarState,
    onCropped: (Uri) -> Unit,
) {
    // Only uri is named; the rest go by position, so their order must match
    // AndroidViewBindingExample's parameters.
    AndroidViewBindingExample(
        imageUri = uri,
        dimmedColor,
        aspectX,
        aspectY,
        cropGridCornerColor,
        topBarCallbackHolder,
        onCropped,
    )
}
