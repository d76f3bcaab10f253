// Stand-in for the InMobi SDK's initialisation listener (com.inmobi.monetization:inmobi-ads, not served here).
package com.inmobi.sdk

interface SdkInitializationListener {
    fun onInitializationComplete(e: Error?)
}
