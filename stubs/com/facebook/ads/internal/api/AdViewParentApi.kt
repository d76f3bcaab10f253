// Stand-in for Meta Audience Network's banner parent interface (audience-network-sdk, not served here).
package com.facebook.ads.internal.api

import android.content.res.Configuration

interface AdViewParentApi {
    fun onConfigurationChanged(configuration: Configuration)
}
