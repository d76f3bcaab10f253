/*
 * Handles the lifecycle events of a shown AdMob interstitial. Every callback logs under the
 * "GoogleAd" tag, and impressions are reported to analytics. A failed show or a dismissal clears
 * the shared ad reference, so its holder sees no loaded ad afterwards.
 */
package ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.analytics2.AdImpressionEvent
import kotlin.jvm.internal.Ref
import analytics.AnalyticsTracker
import app.logging.AdDebug
import app.logging.AppLogger

class GoogleAdCallback(
    private val adRef: Ref.ObjectRef<InterstitialAd?>,
    private val onFailure: (AdShowFailure) -> Unit,
    private val impressionListener: AnalyticsTracker
) : FullScreenContentCallback() {

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppLogger.tag("GoogleAd")
        AdDebug.log()
        onFailure(AdShowFailure)
        // Clearing runs after onFailure, so the failure handler still sees the old reference.
        adRef.element = null
    }

    override fun onAdImpression() {
        AppLogger.tag("GoogleAd")
        AdDebug.log()


        impressionListener.track(AdImpressionEvent("GoogleAdmob"))
    }

    override fun onAdDismissedFullScreenContent() {
        AppLogger.tag("GoogleAd")
        AdDebug.log()
        // Dismissal clears the same shared reference as a failed show; impressions and clicks
        // leave it set.
        adRef.element = null
    }
    override fun onAdShowedFullScreenContent() {
        AppLogger.tag("GoogleAd")
        AdDebug.log()

    }

    override fun onAdClicked() {
        AppLogger.tag("GoogleAd")
        AdDebug.log()
    }
}
