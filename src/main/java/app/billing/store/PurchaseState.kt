package app.billing.store

import android.content.Context
import app.billing.PurchaseState.PURCHASED
import billing.BillingManager
import com.android.billingclient.api.BillingClient

/**
 * The user's purchases as the store reports them: reload tells whether one of the subscriptions
 * or the lifetime product is bought, acknowledging each bought one not yet acknowledged.
 */
class PurchaseState(
    @JvmField val context: Context,
    @JvmField val billingManager: BillingManager
) {
    companion object {
        @JvmStatic
        suspend fun reload(owner: PurchaseState, productTypes: List<String>?): Boolean {
            var flag = false
            for (type in productTypes ?: listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)) {
                for (purchase in owner.billingManager.queryPurchases(type)) {
                    if (purchase.purchaseState == PURCHASED) {
                        owner.billingManager.acknowledge(purchase)
                        flag = true
                    }
                }
            }
            return flag
        }
    }
}
