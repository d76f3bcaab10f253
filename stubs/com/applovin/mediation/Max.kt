// Stand-in for the AppLovin MAX mediation API (com.applovin:applovin-sdk), which is not served here:
// the ad, error and reward values and the listeners, as the program calls them.
package com.applovin.mediation

interface MaxAd {
    val revenue: Double
    val networkName: String?
    val adUnitId: String?
    val placement: String?
    val format: String?
}

interface MaxError {
    val code: Int
    val message: String?
}

interface MaxReward {
    val label: String?
    val amount: Int
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)
    fun onRewardedVideoStarted(ad: MaxAd)
    fun onRewardedVideoCompleted(ad: MaxAd)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(ad: MaxAd)
    fun onAdCollapsed(ad: MaxAd)
}
