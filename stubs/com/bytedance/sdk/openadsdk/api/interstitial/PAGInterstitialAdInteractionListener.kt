// Stand-in for Pangle's interstitial listener (com.pangle.global:ads-sdk, not served here).
package com.bytedance.sdk.openadsdk.api.interstitial

interface PAGInterstitialAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()
}
