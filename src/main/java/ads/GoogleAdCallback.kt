package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.analytics2.AdImpressionEvent
import kotlin.jvm.internal.Ref
import analytics.AnalyticsTracker
import logging.AdDebug
import logging.AppLogger

/**
 * Clears the caller's shared ad slot through adRef once this ad can no longer be shown.
 */
class GoogleAdCallback(
    private val adRef: Ref.ObjectRef<InterstitialAd?>,
    private val onFailure: (AdShowFailure) -> Unit,
    private val impressionListener: AnalyticsTracker
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLogger.logger.e("GoogleAd")
        AdDebug.logEvent()
        onFailure(AdShowFailure)
        // A failed ad is dropped so the next show does not retry it.
        adRef.element = null
    }

    override fun onAdImpression() {
        AppLogger.logger.e("GoogleAd")
        AdDebug.logEvent()


        impressionListener.track(AdImpressionEvent(name = "GoogleAdmob"))
    }

    override fun onAdDismissedFullScreenContent() {
        AppLogger.logger.e("GoogleAd")
        AdDebug.logEvent()
        // An interstitial shows only once, so the dismissed one is not reused.
        adRef.element = null
    }
    override fun onAdShowedFullScreenContent() {
        AppLogger.logger.e("GoogleAd")
        AdDebug.logEvent()

    }

    override fun onAdClicked() {
        AppLogger.logger.e("GoogleAd")
        AdDebug.logEvent()
    }
}
