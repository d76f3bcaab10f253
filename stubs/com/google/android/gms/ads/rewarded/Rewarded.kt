// Stand-in for Google Mobile Ads' rewarded ads (com.google.android.gms:play-services-ads), which are
// not served here. A load fills unless standin.ads.AdStandIn.noFill is set; show puts up the
// placeholder, reports the reward at once and the dismissal when the placeholder is closed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import standin.ads.AdStandIn

class RewardItem(val amount: Int, val type: String)

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardedAd private constructor(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        val callback = fullScreenContentCallback
        AdStandIn.showPlaceholder(activity, "Rewarded ad ($adUnitId)") { callback?.onAdDismissedFullScreenContent() }
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
        listener.onUserEarnedReward(RewardItem(1, "reward"))
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            AdStandIn.post {
                if (AdStandIn.noFill) callback.onAdFailedToLoad(LoadAdError.noFill()) else callback.onAdLoaded(RewardedAd(adUnitId))
            }
        }
    }
}
