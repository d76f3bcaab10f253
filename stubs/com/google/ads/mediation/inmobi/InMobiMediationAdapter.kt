// Stand-in for the InMobi mediation adapter of Google Mobile Ads (not served here): its log tag only.
package com.google.ads.mediation.inmobi

class InMobiMediationAdapter {
    companion object {
        const val TAG = "InMobiMediationAdapter"
    }
}
