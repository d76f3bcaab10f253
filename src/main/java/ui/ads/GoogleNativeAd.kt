/*
 * Shows a Google native ad in a layout chosen by style, or the caller's fallback content when
 * there is no ad or no activity. In Compose previews only the fallback is drawn. The chosen layout
 * object draws the ad through its render method, inside a Box that carries the caller's modifier.
 */
package ui.ads

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.image.util.findActivity
import com.google.android.gms.ads.nativead.NativeAd

@Composable
fun GoogleNativeAd(
    modifier: Modifier = Modifier,
    style: AdStyle = AdStyle.Default,
    ad: NativeAd? = null,
    content: @Composable () -> Unit = {}
) {
    val context = LocalContext.current
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val activity = context.findActivity()
    // In previews only the fallback content is shown
    if (LocalInspectionMode.current) {
        content()
        return
    }
    Box {

        // Both an activity and a loaded ad are required; otherwise the fallback fills the outer
        // Box, which does not get the caller's modifier.
        if (activity != null && ad != null) {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {
                when (style) {
                    AdStyle.Default -> NativeAdSmallLayout.render(ad)

                    AdStyle.Home -> NativeAdSimpleLayout.render(ad)

                    AdStyle.Refresh -> NativeAdButtonLayout.render(ad)

                    // This layout gets its own fillMaxHeight modifier instead of the caller's,
                    // which stays on the enclosing Box.
                    AdStyle.FullHeight -> NativeAdFullScreenLayout.render(
                        ad,
                        Modifier.fillMaxHeight()
                    )

                    AdStyle.Frame -> NativeAdFullLayout.render(ad)

                    AdStyle.Default -> NativeAdSmallLayout.render(ad)

                    AdStyle.Page -> NativeAdSmallVerticalLayout.render(ad)

                    else -> {}
                }
            }
        } else {
            content()
        }
    }
}
