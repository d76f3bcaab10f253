// Stand-in for the AppLovin MAX ad classes (com.applovin:applovin-sdk), which are not served here.
// Loads fill unless standin.ads.AdStandIn.noFill is set; a shown full-screen ad is the stand-in's
// placeholder, a banner a plain view saying it is one.
package com.applovin.mediation.ads

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import standin.ads.AdStandIn

private class StandInMaxAd(override val adUnitId: String, override val format: String, override val placement: String? = null) : MaxAd {
    /**
     * Revenue is fixed at 0.0 and the network name at "AppLovin", where the real SDK reports the
     * serving network's name and its revenue estimate.
     */
    override val revenue: Double = 0.0
    override val networkName: String = "AppLovin"
}

private class NoFill(override val code: Int = 204, override val message: String = "No fill") : MaxError

private fun load(adUnitId: String, format: String, listener: MaxAdListener?, onFilled: (MaxAd) -> Unit) {
    AdStandIn.post {
        if (AdStandIn.noFill) {
            listener?.onAdLoadFailed(adUnitId, NoFill())
        } else {
            val ad = StandInMaxAd(adUnitId, format)
            onFilled(ad)
            listener?.onAdLoaded(ad)
        }
    }
}

class MaxRewardedAd private constructor(private val adUnitId: String, private val activity: Activity) {
    private var listener: MaxRewardedAdListener? = null
    private var loaded: MaxAd? = null

    val isReady: Boolean get() = loaded != null

    fun setListener(listener: MaxRewardedAdListener?) {
        this.listener = listener
    }

    fun loadAd() = load(adUnitId, "REWARDED", listener) { loaded = it }

    fun showAd(placement: String?) {
        val ad = StandInMaxAd(adUnitId, "REWARDED", placement)
        loaded = null
        val current = listener
        AdStandIn.showPlaceholder(activity, "Rewarded ad ($adUnitId)") { current?.onAdHidden(ad) }
        current?.onAdDisplayed(ad)
        current?.onRewardedVideoStarted(ad)
        current?.onRewardedVideoCompleted(ad)
        // The reward is granted the moment the ad is shown. The real SDK rewards only after the
        // user has watched the ad.
        current?.onUserRewarded(ad, object : MaxReward {
            override val label: String = "reward"
            override val amount: Int = 1
        })
    }

    companion object {
        private val instances = HashMap<String, MaxRewardedAd>()

        @JvmStatic
        fun getInstance(adUnitId: String, activity: Activity): MaxRewardedAd =
            instances[adUnitId]?.takeIf { it.activity === activity }
                ?: MaxRewardedAd(adUnitId, activity).also { instances[adUnitId] = it }
    }
}

class MaxInterstitialAd(private val adUnitId: String, private val activity: Activity) {
    private var listener: MaxAdListener? = null
    private var loaded: MaxAd? = null

    val isReady: Boolean get() = loaded != null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() = load(adUnitId, "INTER", listener) { loaded = it }

    fun showAd() {
        val ad = StandInMaxAd(adUnitId, "INTER")
        loaded = null
        val current = listener
        AdStandIn.showPlaceholder(activity, "Interstitial ad ($adUnitId)") { current?.onAdHidden(ad) }
        current?.onAdDisplayed(ad)
    }
}

class MaxAdView(private val adUnitId: String, context: Context) : FrameLayout(context) {
    private var listener: MaxAdListener? = null

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() = load(adUnitId, "BANNER", listener) {
        removeAllViews()
        addView(TextView(context).apply {
            text = "Banner ad ($adUnitId)"
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun destroy() {
        removeAllViews()
    }
}
