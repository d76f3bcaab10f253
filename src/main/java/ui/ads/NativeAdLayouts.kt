package ui.ads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.mirator.aiart.R
import ai.prinolix.ads.DataBinderMapperImpl

/**
 * The styles a native ad is drawn in; each picks one of the native-ad layouts.
 */
sealed class AdStyle {
    object Default : AdStyle()
    object Home : AdStyle()
    object Refresh : AdStyle()
    object FullHeight : AdStyle()
    object Frame : AdStyle()
    object Page : AdStyle()
}

/**
 * A native-ad layout: inflated through the native-ad module's binding mapper, and filled with the
 * ad's headline, text and call to action.
 */
open class NativeAdBindingLayout(private val layoutId: Int) : GoogleNativeAdLayout() {
    override fun inflate(inflater: LayoutInflater): ViewDataBinding =
        DataBinderMapperImpl().getDataBinder(null, inflater.inflate(layoutId, null, false), layoutId)!!

    override fun bind(view: ViewDataBinding, ad: NativeAd) {
        val frame = view.root as ViewGroup
        frame.removeAllViews()
        frame.addView(TextView(frame.context).apply {
            text = listOfNotNull(ad.headline, ad.body, ad.callToAction).joinToString("\n")
        })
    }
}

object NativeAdSmallLayout : NativeAdBindingLayout(R.layout.layout_admob_native_small)

object NativeAdSimpleLayout : NativeAdBindingLayout(R.layout.layout_admob_native_simple)

object NativeAdButtonLayout : NativeAdBindingLayout(R.layout.layout_admob_native_button)

object NativeAdFullScreenLayout : NativeAdBindingLayout(R.layout.layout_admob_native_full_screen)

object NativeAdFullLayout : NativeAdBindingLayout(R.layout.layout_admob_native_full)

object NativeAdSmallVerticalLayout : NativeAdBindingLayout(R.layout.layout_admob_native_small_vertical)
