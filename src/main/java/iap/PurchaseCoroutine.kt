/*
 * Runs one purchase by launching the billing flow for the chosen product and turning the outcome
 * into a state on the view model's purchaseFlow. A purchased result is tracked in analytics,
 * acknowledged, saved to purchase preferences and reported to Adjust with its price as revenue,
 * and only then published as success. A pending result is published as success with none of those
 * steps. Unspecified states and billing errors become error states.
 */
package iap

import ai.prinolix.premium.ui.IAPViewModel
import android.app.Activity
import android.util.Log
import app.analytics2.InAppPurchaseEvent
import app.analytics2.InAppPurchaseTypeEvent
import app.billing.ErrorResult
import app.billing.PurchaseState.PENDING as Pending
import app.billing.PurchaseState.PURCHASED as Purchased
import app.billing.PurchaseState.UNSPECIFIED_STATE as UnSpecified
import app.billing.PurchaseWrapper
import app.billing.SkuDetailsWrapper
import app.billing.SuccessResult
import app.billing.model.ErrorState
import app.billing.model.SuccessState
import app.logging.AdDebug
import app.logging.AppLogger
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import results.toException
import java.util.Objects

suspend fun purchaseCoroutine(viewModel : IAPViewModel,activity: Activity,data: SkuDetailsWrapper) {
    when (val billingResult = viewModel.billingClient.launchBillingFlow(activity, data)) {
        is SuccessResult -> {
            Log.e("Payment", "Success1")
            // Assumes a successful result always carries a PurchaseWrapper; any other data type
            // throws ClassCastException here instead of reaching the error branch.
            when ((billingResult.data as PurchaseWrapper).purchaseState) {
                Purchased -> {
                    viewModel.analytics.track(InAppPurchaseEvent())
                    viewModel.billingClient.acknowledge(billingResult.data as PurchaseWrapper)
                    viewModel.analytics.track(InAppPurchaseTypeEvent(data.sku))

                    viewModel.analytics.track(InAppPurchaseEvent())

                    // The purchase is saved only on this completed path, so pending purchases are
                    // not recorded here.
                    viewModel.purchasePreferences.savePurchase()

                    //Adjust Event

                    val adjustEvent:AdjustEvent = AdjustEvent("ADJUST_EVENT_TOKEN")

                    AppLogger.tag("Adjust")
                    Objects.toString(data)

                    AdDebug.log()

                    // Prices arrive in micros, so 4,990,000 becomes 4.99 in the currency code read
                    // below.
                    val revenueAmount:Double = data.skuDetails.priceAmountMicros.div(1000000.0)
                    val revenueCurrency =  data.skuDetails.priceCurrencyCode

                    adjustEvent.setRevenue(revenueAmount, revenueCurrency)

                    Adjust.trackEvent(adjustEvent)

                    //Adjust Event

                    viewModel.purchaseFlow.value = SuccessState(billingResult)
                }
                UnSpecified -> {
                    viewModel.purchaseFlow.value = ErrorState(IllegalStateException("Purchase state is unspecified"))
                }
                Pending -> {
                    // Pending is published as success so observers see the purchase started, even
                    // though it is not acknowledged or saved yet.
                    viewModel.purchaseFlow.value = SuccessState(billingResult)
                }
            }
        }
        is ErrorResult -> {
            // Billing errors are converted to an exception and published as an error state.
            viewModel.purchaseFlow.value = ErrorState(billingResult.toException())
        }
    }
}
