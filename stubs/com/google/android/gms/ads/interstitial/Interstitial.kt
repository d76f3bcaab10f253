// Stand-in for Google Mobile Ads' interstitial ads (com.google.android.gms:play-services-ads), which
// are not served here. A load fills unless standin.ads.AdStandIn.noFill is set; show puts up the
// placeholder and reports the dismissal when it is closed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import standin.ads.AdStandIn

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

class InterstitialAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity) {
        val callback = fullScreenContentCallback
        AdStandIn.showPlaceholder(activity, "Interstitial ad ($adUnitId)") { callback?.onAdDismissedFullScreenContent() }
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            AdStandIn.post {
                if (AdStandIn.noFill) callback.onAdFailedToLoad(LoadAdError.noFill()) else callback.onAdLoaded(InterstitialAd(adUnitId))
            }
        }
    }
}
