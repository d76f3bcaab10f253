/*
 * Queries the store in two steps, subscriptions first and then the one-time product, and stops at
 * the first answer that is not a success, returning it unchanged. On success each product becomes
 * a PackagePrice, and the three are picked out by type into SubscriptionPackages.
 */
package app.billing.model

import app.billing.BillingResponse
import app.billing.SkuDetailsWrapper
import app.billing.SuccessResult
import app.compose.ComposeHelper
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import app.logging.AdDebug
import period.PeriodUnits

/**
 * Loads the weekly, yearly and lifetime packages from the store: the first two are subscriptions,
 * the lifetime one a one-time product.
 */
class PackagesLoader {
    suspend fun loadPackages(billingManager: BillingManager?): BillingResponse {
        // A null manager throws here.
        val manager = billingManager!!
        val subscriptions = manager.querySkuDetails(BillingClient.SkuType.SUBS, listOf(ComposeHelper.getProductId(1), ComposeHelper.getProductId(2)))
        if (subscriptions !is SuccessResult) return subscriptions
        // This is reached only when the subscription query succeeded.
        val lifetime = manager.querySkuDetails(BillingClient.SkuType.INAPP, listOf(ComposeHelper.getProductId(3)))
        if (lifetime !is SuccessResult) return lifetime
        @Suppress("UNCHECKED_CAST")
        val prices = ((subscriptions.data as List<SkuDetailsWrapper>) + (lifetime.data as List<SkuDetailsWrapper>)).map { toPackagePrice(it) }
        // Each slot takes the first price of its type, and a type the store did not return leaves
        // that slot null.
        return SuccessResult(
            SubscriptionPackages(
                prices.firstOrNull { it.type == 1 },
                prices.firstOrNull { it.type == 2 },
                prices.firstOrNull { it.type == 3 }
            )
        )
    }

    /**
     * One store product as the premium dialog shows it (was the holder member d_2.i).
     */
    private fun toPackagePrice(holder: SkuDetailsWrapper): PackagePrice {
        val periodUnit = PeriodUnits.toUnit(holder.sku)
        val skuDetails = holder.skuDetails
        // Micros to units: 4990000 becomes 4.99.
        val price = skuDetails.priceAmountMicros / 1E06
        val rawPrice = skuDetails.price
        // Keeps the text before the first no-break space, so a price text of 4,99 followed by a
        // no-break space and a currency sign becomes 4,99.
        val priceText = rawPrice.split("\u00a0").first().trim()
        val periodLabel = app.compose.ComposeHelper.getPeriodLabel(PeriodUnits.toUnit(holder.sku))
        val currencyCode = skuDetails.priceCurrencyCode
        val offer = PackagePrice(periodUnit, priceText, price, periodLabel, holder, currencyCode)
        offer.offerDetails.skuDetails.price
        offer.toString()
        AdDebug.log()
        return offer
    }
}
