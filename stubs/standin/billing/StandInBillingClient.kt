// Stand-in for the Play Store's billing service, which the served Play Billing library
// (com.android.billingclient) talks to and which can't be reached here. It answers as the store
// would, through the library's own BillingClient type: it lists the app's three products with
// prices, owns nothing for the user, and ends every purchase flow unpaid (the user cancels).
// Its answers sit in two hooks of the companion; the program never changes them.
package standin.billing

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class StandInBillingClient(private val listener: PurchasesUpdatedListener) : BillingClient() {
    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    override fun startConnection(stateListener: BillingClientStateListener) {
        connected = true
        main.post { stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    override fun endConnection() {
        connected = false
    }

    override fun isReady(): Boolean = connected

    override fun getConnectionState(): Int = if (connected) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    override fun querySkuDetailsAsync(params: SkuDetailsParams, responseListener: SkuDetailsResponseListener) {
        val found = products.filter { it.type == params.skuType && it.sku in params.skusList.orEmpty() }
        main.post { responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found) }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val (answer, purchases) = purchaseAnswer(activity, params)
        main.post { listener.onPurchasesUpdated(answer, purchases) }
        return result(BillingResponseCode.OK)
    }

    override fun queryPurchasesAsync(skuType: String, responseListener: PurchasesResponseListener) {
        val owned = ownedPurchases(skuType)
        main.post { responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned) }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, responseListener: PurchasesResponseListener) {
        val owned = ownedPurchases(SkuType.SUBS) + ownedPurchases(SkuType.INAPP)
        main.post { responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned) }
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, responseListener: AcknowledgePurchaseResponseListener) {
        main.post { responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)) }
    }

    override fun consumeAsync(params: ConsumeParams, responseListener: ConsumeResponseListener) {
        main.post { responseListener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), "") }
    }

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, responseListener: ProductDetailsResponseListener) {
        main.post { responseListener.onProductDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), emptyList()) }
    }

    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, responseListener: PurchaseHistoryResponseListener) {
        main.post { responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList()) }
    }

    override fun queryPurchaseHistoryAsync(skuType: String, responseListener: PurchaseHistoryResponseListener) {
        main.post { responseListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), emptyList()) }
    }

    override fun isFeatureSupported(feature: String): BillingResult = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult =
        result(BillingResponseCode.FEATURE_NOT_SUPPORTED)

    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) {
        main.post { listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null) }
    }

    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) {
        main.post { listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null) }
    }

    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) {
        main.post { listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null) }
    }

    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) {
        main.post { listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)) }
    }

    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) {
        main.post { listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)) }
    }

    companion object {
        /** The store's products: the weekly and yearly subscriptions and the lifetime product. */
        @JvmField
        val products: List<SkuDetails> = listOf(
            sku("weekly_subscription", SkuType.SUBS, "Weekly", "$4.99", 4_990_000, "P1W"),
            sku("yearly_subscription", SkuType.SUBS, "Yearly", "$29.99", 29_990_000, "P1Y"),
            sku("product_lifetime", SkuType.INAPP, "Lifetime", "$49.99", 49_990_000, ""),
        )

        /** How the store ends a purchase flow: the user cancels, and nothing is bought. */
        @JvmField
        @Volatile
        var purchaseAnswer: (Activity, BillingFlowParams) -> Pair<BillingResult, List<Purchase>?> =
            { _, _ -> result(BillingResponseCode.USER_CANCELED, "The user cancelled the purchase") to null }

        /** The purchases the store reports as owned, for a product type: none. */
        @JvmField
        @Volatile
        var ownedPurchases: (String) -> List<Purchase> = { emptyList() }

        @JvmStatic
        fun result(code: Int, message: String = ""): BillingResult =
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()

        private fun sku(id: String, type: String, title: String, price: String, micros: Long, period: String) = SkuDetails(
            org.json.JSONObject()
                .put("productId", id).put("type", type).put("title", title).put("description", title)
                .put("price", price).put("price_amount_micros", micros).put("price_currency_code", "USD")
                .put("subscriptionPeriod", period)
                .toString()
        )
    }
}
