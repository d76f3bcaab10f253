// Stand-in for Google Mobile Ads' bidding signal callback (play-services-ads, not served here).
package com.google.android.gms.ads.mediation.rtb

import com.google.android.gms.ads.AdError

interface SignalCallbacks {
    fun onSuccess(s: String)

    fun onFailure(s: String)

    fun onFailure(e: AdError)
}
