/*
 * Wraps a Play Billing client behind PurchaseRepository, turning its callbacks into suspending
 * calls that return SuccessResult or ErrorResult. Store queries and the purchase flow first await
 * connect(), which returns a shared OK result when the client is ready and otherwise suspends
 * until setup finishes or the service drops. A purchase runs in two halves: launchBillingFlow
 * stores a CompletableDeferred in flowAnswer before opening the store's screen, and the client
 * later calls onPurchasesUpdated, which completes it and resumes the waiting call. Failed store
 * answers pass through errorOf, which keeps the response code and debug message.
 */
package billing

import android.app.Activity
import app.billing.BillingResponse
import app.billing.BillingResponseCode
import app.billing.ErrorResult
import app.billing.PurchaseWrapper
import app.billing.SkuDetailsWrapper
import app.billing.SuccessResult
import app.billing.model.PackagesUiState
import app.billing.model.SubscriptionPackages
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.android.billingclient.api.querySkuDetails
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.suspendCancellableCoroutine
import purchase.PurchaseRepository
import results.asUiResult
import kotlin.coroutines.resume

/**
 * The one billing client of the process: connects on first use, lists the packages, runs a
 * purchase flow up to the store's answer, acknowledges purchases and lists the owned ones.
 */
class BillingManager(
    clientFactory: (PurchasesUpdatedListener) -> BillingClient
) : PurchaseRepository, PurchasesUpdatedListener {

    /**
     * The factory receives this manager as the client's PurchasesUpdatedListener, which is how
     * purchase results reach onPurchasesUpdated.
     */
    private val billingClient: BillingClient = clientFactory(this)

    /** The answer of the purchase flow under way, filled when the store reports it. */
    private var flowAnswer: CompletableDeferred<Pair<BillingResult, List<Purchase>?>>? = null

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // complete takes effect only once, so a second update for the same flow is dropped; before
        // any flow has started, flowAnswer is null and the update is ignored.
        flowAnswer?.complete(result to purchases)
    }

    private suspend fun connect(): BillingResult {
        if (billingClient.isReady) return ok
        return suspendCancellableCoroutine { continuation ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(result: BillingResult) {
                    // The isActive checks let the first callback win: if the service disconnects
                    // before setup finishes, the later setup result is not delivered again, since
                    // resuming a continuation twice throws.
                    if (continuation.isActive) continuation.resume(result)
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) {
                        continuation.resume(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_DISCONNECTED).build())
                    }
                }
            })
        }
    }

    /** The store's details of the given products of one type, each wrapped, or the store's error. */
    suspend fun querySkuDetails(productType: String, productIds: List<String>): BillingResponse {
        val connection = connect()
        if (connection.responseCode != BillingClient.BillingResponseCode.OK) return errorOf(connection)
        val params = SkuDetailsParams.newBuilder().setType(productType).setSkusList(productIds).build()
        val answer = billingClient.querySkuDetails(params)
        if (answer.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return errorOf(answer.billingResult)
        // A null detail list in an OK answer becomes an empty SuccessResult.
        return SuccessResult(answer.skuDetailsList.orEmpty().map { SkuDetailsWrapper(it) })
    }

    override suspend fun getProducts(): PackagesUiState =
        SubscriptionPackages.DEFAULT.loadPackages(this).asUiResult()

    override suspend fun launchBillingFlow(activity: Activity, details: SkuDetailsWrapper): BillingResponse {
        val connection = connect()
        if (connection.responseCode != BillingClient.BillingResponseCode.OK) return errorOf(connection)
        val answer = CompletableDeferred<Pair<BillingResult, List<Purchase>?>>()
        flowAnswer = answer
        val params = BillingFlowParams.newBuilder().setSkuDetails(details.skuDetails).build()
        val launched = billingClient.launchBillingFlow(activity, params)
        // A launch that fails returns here, before awaiting the answer.
        if (launched.responseCode != BillingClient.BillingResponseCode.OK) return errorOf(launched)
        val (result, purchases) = answer.await()
        // An OK answer with a null or empty purchase list still becomes an ErrorResult carrying
        // the OK code; otherwise only the first purchase is wrapped.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases.isNullOrEmpty()) return errorOf(result)
        return SuccessResult(PurchaseWrapper(purchases.first()))
    }

    override suspend fun acknowledge(purchase: PurchaseWrapper): BillingResponse {
        // An already acknowledged purchase is returned as success without a store call.
        if (purchase.purchase.isAcknowledged) return SuccessResult(purchase)
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchase.purchaseToken).build()
        val result = billingClient.acknowledgePurchase(params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return errorOf(result)
        return SuccessResult(purchase)
    }

    override suspend fun queryPurchases(productType: String): List<PurchaseWrapper> {
        // Connection and query failures both give an empty list, the same result as owning
        // nothing.
        if (connect().responseCode != BillingClient.BillingResponseCode.OK) return emptyList()
        val answer = billingClient.queryPurchasesAsync(productType)
        if (answer.billingResult.responseCode != BillingClient.BillingResponseCode.OK) return emptyList()
        return answer.purchasesList.map { PurchaseWrapper(it) }
    }

    /**
     * A response code absent from codesByValue is reported as BillingResponseCode.ERROR.
     */
    private fun errorOf(result: BillingResult): ErrorResult =
        ErrorResult(BillingResponseCode.codesByValue[result.responseCode] ?: BillingResponseCode.ERROR, result.debugMessage)

    private companion object {
        val ok: BillingResult = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    }
}
