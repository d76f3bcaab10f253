// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk), which is not served here: the SDK
// instance and its initialization, as the program calls them. Initialization is answered on the
// main thread.
package com.applovin.sdk

import android.content.Context
import standin.ads.AdStandIn

class AppLovinSdkConfiguration

class AppLovinSdk private constructor() {
    var mediationProvider: String? = null

    var isInitialized: Boolean = false
        private set

    fun interface SdkInitializationListener {
        fun onSdkInitialized(configuration: AppLovinSdkConfiguration)
    }

    companion object {
        private val instance = AppLovinSdk()

        @JvmStatic
        fun getInstance(context: Context): AppLovinSdk = instance

        @JvmStatic
        fun initializeSdk(context: Context, listener: SdkInitializationListener?) {
            instance.isInitialized = true
            AdStandIn.post { listener?.onSdkInitialized(AppLovinSdkConfiguration()) }
        }
    }
}
