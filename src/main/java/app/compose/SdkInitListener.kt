package app.compose

import app.logging.AdDebug
import app.logging.AppLogger
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration

/**
 * Told when an ad SDK has finished initializing (kind 0: AppLovin MAX); it logs the event.
 */
class SdkInitListener(private val kind: Int) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        AppLogger.tag("Applovin Status")
        AdDebug.log()
    }
}
