// Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), which is not
// served here: its start-up, as the program calls it.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context) {
        initialized = true
    }

    @JvmStatic
    fun isInitialized(context: Context): Boolean = initialized
}
