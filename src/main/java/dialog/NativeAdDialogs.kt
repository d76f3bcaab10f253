package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.dialogs.NativeAdDialogContent
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The full-screen native ad of the result screen (d_2.g, NativeAdResultDialog): written from that
 * call. NativeAdDialogContent needs a Dialog window (it dims the window through its
 * DialogWindowProvider), so it is shown inside one; closing the dialog runs onClose.
 */
object NativeAdDialogs {
    @Composable
    fun show(ad: NativeAd?, onClose: () -> Unit) {
        Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            NativeAdDialogContent(ad, onClose).invoke()
        }
    }
}
