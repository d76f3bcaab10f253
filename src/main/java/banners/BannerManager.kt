package banners

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import app.logging.AdDebug
import app.logging.AppLogger
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

/**
 * The AppLovin MAX banner of an activity: loaded at once; show() pins it as a 50 dp strip to the
 * bottom of the activity's content, hide() takes it away.
 */
class BannerManager(private val activity: Activity) {
    @JvmField
    val adView: MaxAdView = MaxAdView(BANNER_AD_UNIT_ID, activity)

    init {
        adView.setListener(object : MaxAdViewAdListener {
            override fun onAdLoaded(ad: MaxAd) = log()
            override fun onAdDisplayed(ad: MaxAd) = log()
            override fun onAdHidden(ad: MaxAd) = log()
            override fun onAdClicked(ad: MaxAd) = log()
            override fun onAdLoadFailed(adUnitId: String, error: MaxError) = log()
            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = log()
            override fun onAdExpanded(ad: MaxAd) = log()
            override fun onAdCollapsed(ad: MaxAd) = log()
        })
        adView.loadAd()
    }

    fun show() {
        if (adView.parent != null) return
        val height = (50 * activity.resources.displayMetrics.density).toInt()
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM))
    }

    fun hide() {
        (adView.parent as? ViewGroup)?.removeView(adView)
    }

    private fun log() {
        AppLogger.tag("Applovin Banner")
        AdDebug.log()
    }

    companion object {
        const val BANNER_AD_UNIT_ID = "APPLOVIN_BANNER_AD_UNIT_ID"
    }
}
