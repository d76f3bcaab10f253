// Stand-in for Google Mobile Ads' native ad (com.google.android.gms:play-services-ads), which is not
// served here: a loaded native ad is a placeholder whose texts say so.
package com.google.android.gms.ads.nativead

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val advertiser: String?
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }

    companion object {
        @JvmStatic
        fun placeholder(adUnitId: String): NativeAd = object : NativeAd() {
            override val headline: String = "Ad"
            override val body: String = "Native ad placeholder ($adUnitId)"
            override val callToAction: String = "Open"
            override val advertiser: String = "Stand-in"
            override fun destroy() {}
        }
    }
}
