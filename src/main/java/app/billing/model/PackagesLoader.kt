package app.billing.model

import app.billing.BillingResponse
import app.billing.SkuDetailsWrapper
import app.billing.SuccessResult
import app.compose.ComposeHelper
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.bumptech.glide.d_2

/**
 * Loads the weekly, yearly and lifetime packages from the store: the first two are subscriptions,
 * the lifetime one a one-time product.
 */
class PackagesLoader {
    suspend fun loadPackages(billingManager: BillingManager?): BillingResponse {
        val manager = billingManager!!
        val subscriptions = manager.querySkuDetails(BillingClient.SkuType.SUBS, listOf(ComposeHelper.getProductId(1), ComposeHelper.getProductId(2)))
        if (subscriptions !is SuccessResult) return subscriptions
        val lifetime = manager.querySkuDetails(BillingClient.SkuType.INAPP, listOf(ComposeHelper.getProductId(3)))
        if (lifetime !is SuccessResult) return lifetime
        @Suppress("UNCHECKED_CAST")
        val prices = ((subscriptions.data as List<SkuDetailsWrapper>) + (lifetime.data as List<SkuDetailsWrapper>)).map { d_2.i(it) }
        return SuccessResult(
            SubscriptionPackages(
                prices.firstOrNull { it.type == 1 },
                prices.firstOrNull { it.type == 2 },
                prices.firstOrNull { it.type == 3 }
            )
        )
    }
}
