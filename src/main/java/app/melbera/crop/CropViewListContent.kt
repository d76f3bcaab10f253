/*
 * Forwards every parameter unchanged to MelbeRaCropContent, giving a separate entry point with the
 * same signature.
 */
package app.melbera.crop

import android.net.Uri
import androidx.compose.runtime.Composable
import app.home.topbar.TopBarState

@Composable
fun CropViewListContent(
    imaginePhotoPath: String,
    setImaginePhotoPath: (Uri) -> Unit,
    path: String,
    uri: Uri,
    topBarCallbackHolder: TopBarState,
    context: (Uri) -> Unit,
    onCroppedSelected:Boolean,
    list: List<Any>
) {
    // Named arguments tie each value to its parameter by name rather than by position.
    MelbeRaCropContent(
        imaginePhotoPath = imaginePhotoPath,
        setImaginePhotoPath = setImaginePhotoPath,
        path = path,
        uri = uri,
        topBarCallbackHolder = topBarCallbackHolder,
        context = context,
        onCroppedSelected = onCroppedSelected,
        list = list,
    )
}
