package app.compose

import android.app.Activity
import analytics.AnalyticsTracker
import ads.AdShowFailure
import ads.GoogleAdCallback
import app.logging.AdDebug
import app.logging.AppLogger
import banners.BannerManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import subscription.SubscriptionState

/**
 * The ads of the activity: the AppLovin MAX SDK state and banner, the MAX rewarded ad (loaded on
 * demand and shown as soon as it is ready) and the AdMob interstitial. Users with premium get none.
 */
class ApplovinManager(@JvmField val subscriptionState: SubscriptionState) {
    @JvmField
    var activity: Activity? = null

    @JvmField
    var bannerManager: BannerManager? = null

    /** Done once the SDK is set up for the app; until then each activity start sets it up. */
    @JvmField
    val initState: CompletableFuture<Unit> = CompletableFuture()

    /** The interstitial on screen, cleared by its callback once it can no longer be shown. */
    @JvmField
    val interstitial = Ref.ObjectRef<InterstitialAd?>()

    private var pendingPlacement: String? = null

    /** Puts the banner on the activity, unless the user has premium. */
    fun showBanner() {
        if (subscriptionState.isAdFree()) bannerManager?.hide() else bannerManager?.show()
    }

    /**
     * Shows the MAX rewarded ad at [placement], loading it first if needed; [listener] hears the
     * load failure, the display and the reward.
     */
    fun showRewarded(activity: Activity, placement: String, listener: MaxRewardedAdListener) {
        val rewardedAd = MaxRewardedAd.getInstance(REWARDED_AD_UNIT_ID, activity)
        rewardedAd.setListener(ShowWhenLoaded(rewardedAd, listener))
        if (rewardedAd.isReady) {
            rewardedAd.showAd(placement)
        } else {
            pendingPlacement = placement
            rewardedAd.loadAd()
        }
    }

    /**
     * Loads and shows the AdMob interstitial; [onFailure] hears a load or show that fails.
     */
    fun showInterstitial(activity: Activity, analytics: AnalyticsTracker, onFailure: (AdShowFailure) -> Unit) {
        if (subscriptionState.isAdFree()) return
        InterstitialAd.load(activity, INTERSTITIAL_AD_UNIT_ID, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitial.element = ad
                ad.fullScreenContentCallback = GoogleAdCallback(interstitial, onFailure, analytics)
                ad.show(activity)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AppLogger.tag("GoogleAd")
                AdDebug.log(error.message)
                onFailure(AdShowFailure)
            }
        })
    }

    /** Hands every event on to the caller's listener, and shows the ad once a pending show loads it. */
    private inner class ShowWhenLoaded(
        private val rewardedAd: MaxRewardedAd,
        private val listener: MaxRewardedAdListener
    ) : MaxRewardedAdListener by listener {
        override fun onAdLoaded(ad: MaxAd) {
            listener.onAdLoaded(ad)
            val placement = pendingPlacement ?: return
            pendingPlacement = null
            rewardedAd.showAd(placement)
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            pendingPlacement = null
            listener.onAdLoadFailed(adUnitId, error)
        }

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) = listener.onUserRewarded(ad, reward)
    }

    companion object {
        const val REWARDED_AD_UNIT_ID = "APPLOVIN_REWARDED_AD_UNIT_ID"
        const val INTERSTITIAL_AD_UNIT_ID = "ADMOB_INTERSTITIAL_AD_UNIT_ID"
    }
}
