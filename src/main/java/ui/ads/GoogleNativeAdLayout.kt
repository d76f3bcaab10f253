/*
 * Hosts a view-based native ad layout inside Compose. Subclasses inflate a data-binding layout and
 * fill it from a NativeAd, and render puts that view in an AndroidView.
 */
package ui.ads

import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.nativead.NativeAd

abstract class GoogleNativeAdLayout {

    abstract fun inflate(inflater: LayoutInflater): ViewDataBinding
    abstract fun bind(view: ViewDataBinding, ad: NativeAd)

    @Composable
    fun render(
        instance: NativeAd,
        modifier: Modifier = Modifier
    ) {
        // Remembered across recompositions so that update can reach the binding created by
        // factory.
        var binding by remember { mutableStateOf<ViewDataBinding?>(null) }

        AndroidView(
            modifier = modifier,
            factory = { context ->
                inflate(LayoutInflater.from(context)).apply {
                    // Stores the binding before the root view goes to AndroidView, so update can
                    // then bind the ad into it.
                    binding = this
                }.root
            },
            update = {
                binding?.let { bind(it, instance) }
            }
        )
    }
}
