package purchase

import android.app.Activity
import app.billing.BillingResponse
import app.billing.PurchaseWrapper
import app.billing.SkuDetailsWrapper
import app.billing.model.PackagesUiState

/**
 * The store as the premium screens see it: the packages on sale, a purchase flow and its
 * acknowledgement, and the purchases the user owns.
 */
interface PurchaseRepository {
    suspend fun getProducts(): PackagesUiState

    suspend fun launchBillingFlow(activity: Activity, details: SkuDetailsWrapper): BillingResponse

    suspend fun acknowledge(purchase: PurchaseWrapper): BillingResponse

    suspend fun queryPurchases(productType: String): List<PurchaseWrapper>
}
