package app.compose

import android.content.Context
import com.facebook.ads.AudienceNetworkAds
import subscription.SubscriptionState

/**
 * The Meta Audience Network, a mediated network of the app's MAX ads: it is started once for users
 * without premium.
 */
class FacebookNetworkManager(@JvmField val subscriptionState: SubscriptionState) {
    fun initialize(context: Context) {
        if (subscriptionState.isAdFree()) return
        if (!AudienceNetworkAds.isInitialized(context)) AudienceNetworkAds.initialize(context)
    }
}
