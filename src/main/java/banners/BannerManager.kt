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
 * bottom of the activity's content, which then ends above it; hide() takes it away and gives the
 * content its whole height again.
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
        setScreenBottom(content, height)
        content.addView(adView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.BOTTOM))
    }

    fun hide() {
        val content = adView.parent as? ViewGroup ?: return
        content.removeView(adView)
        setScreenBottom(content, 0)
    }

    /** The screens (the content's first child, the Compose view) end [margin] px above the bottom. */
    private fun setScreenBottom(content: ViewGroup, margin: Int) {
        val screens = content.getChildAt(0) ?: return
        (screens.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margin
        screens.requestLayout()
    }

    private fun log() {
        AppLogger.tag("Applovin Banner")
        AdDebug.log()
    }

    companion object {
        const val BANNER_AD_UNIT_ID = "APPLOVIN_BANNER_AD_UNIT_ID"
    }
}
