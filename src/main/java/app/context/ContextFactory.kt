package app.context

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import standin.billing.StandInBillingClient

/**
 * Builds the billing client for the billing manager (kind 0), telling the given listener of each
 * purchase update. The Play Store can't be reached here, so the client is the store's stand-in.
 */
class ContextFactory(
    @JvmField val context: Context,
    @JvmField val kind: Int
) : (PurchasesUpdatedListener) -> BillingClient {
    override fun invoke(listener: PurchasesUpdatedListener): BillingClient = StandInBillingClient(listener)
}
