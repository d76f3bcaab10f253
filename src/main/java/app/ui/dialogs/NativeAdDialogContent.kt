/*
 * Fills a dialog with a black screen that shows a full-height native ad when one is given.
 * cancelCounterButton sits in the top-end corner, and its click calls onDismiss. The backdrop is
 * dimmed through the dialog window, so this content too must sit inside a Compose Dialog.
 */
package app.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import com.google.android.gms.ads.nativead.NativeAd
import ui.ads.GoogleNativeAd
import ui.ads.AdStyle

class NativeAdDialogContent(
    val nativeAd: NativeAd?,
    val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val view = LocalView.current
        (view.parent as DialogWindowProvider).window.setDimAmount(0.8f)
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            // With a null ad only the black background and the corner button show, so the dialog
            // can still be closed.
            nativeAd?.let { ad ->
                GoogleNativeAd(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black),
                    style = AdStyle.FullHeight,
                    ad = ad
                )
            }
            // Keyed on onDismiss, so the same click lambda survives recompositions and is rebuilt
            // only when a different onDismiss arrives.
            val onClose = remember(onDismiss) { { onDismiss() } }
            cancelCounterButton(
                modifier = Modifier.align(Alignment.TopEnd),
                onClick = onClose
            )
        }
    }
}
