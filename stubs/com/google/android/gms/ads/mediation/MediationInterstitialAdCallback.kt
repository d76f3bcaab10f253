// Stand-in for Google Mobile Ads' mediation interstitial callback (play-services-ads, not served here).
package com.google.android.gms.ads.mediation

interface MediationInterstitialAdCallback {
    fun onAdOpened()

    fun onAdClosed()

    fun reportAdImpression()

    fun reportAdClicked()
}
