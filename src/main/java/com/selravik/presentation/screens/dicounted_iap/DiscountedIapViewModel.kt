/*
 * Holds the state of a discounted purchase screen and turns its current product into analytics
 * events. uiState starts from a placeholder UiState and is exposed read-only as uiStateFlow. The
 * init block starts six coroutines in viewModelScope, so all are cancelled when the ViewModel is
 * cleared. Discount loading runs on the IO dispatcher and the rest run on the scope's main
 * dispatcher. trackVariantEvent and trackDiscountPurchase both read the product held in the state,
 * build an event tagged "Variant 2" and pass it with the caller's event name to an injected
 * tracker that is invoked as a function.
 */
package com.selravik.presentation.screens.dicounted_iap

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b.GoogleManager
import fi.PlanEventTracker
import fi.PurchaseEventSender
import fi.PurchaseLogger
import k.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import m.SingularTracker
import p0.ConfigStore
import p0.DiscountCounter
import p0.PackageRepository
import p0.PlanRepository
import p0.PriceFormatter
import p0.ProductRepository
import ki.UiState
import yw.ProductDetails
import gi.PlanEvent
import gi.PurchaseEvent

class DiscountedIapViewModel(
    private val discountRepository: ConfigStore,
    private val iapRepository: PackageRepository,
    private val priceRepository: PlanRepository,
    private val discountCounter: DiscountCounter,
    private val analytics: AnalyticsTracker,
    private val savedStateHandle: SavedStateHandle,
    private val eventTracker: PlanEventTracker,
    private val variantEventSender: PurchaseEventSender,

    private val billingClient: PurchaseLogger,
    private val googleManager: GoogleManager,
    private val subscriptionRepository: ProductRepository,
    private val priceFormatter: PriceFormatter,
    private val singularManager: SingularTracker
) : ViewModel() {
    /**
     * The arguments are positional, so each placeholder lands in whichever UiState parameter sits
     * at that index.
     */
    private val uiState = MutableStateFlow(
        UiState("", 0, "", 0, "", 0, "", "", "", "", "", null, "", false, true, "", "", "", "", "", false)
    )
    val uiStateFlow = uiState.asStateFlow()
    /**
     * There is no replay or buffer: emit suspends until current subscribers take the value, and
     * values emitted with no subscriber are dropped.
     */
    private val eventFlow = MutableSharedFlow<SharedEvent>()
    /**
     * This exposes the mutable flow itself, not a read-only view, so outside code can also emit
     * into it.
     */
    val sharedEvents = eventFlow
    val selectedProduct = mutableStateOf<ProductDetails?>(null)
    var lastProductId = ""
    var delayMillis = 5L

    init {
        viewModelScope.launch(Dispatchers.IO) { loadDiscount() }
        viewModelScope.launch { observeBilling() }
        viewModelScope.launch { observePrices() }
        viewModelScope.launch { observeSubscription() }
        viewModelScope.launch { observeDiscountState() }
        viewModelScope.launch { observeEvents() }
    }

    private fun loadDiscount() {}

    /**
     * Every value is read from the model argument rather than from this instance.
     */
    private fun trackDiscountPurchase(model: DiscountedIapViewModel, s: String) {
        val currentProduct = model.uiStateFlow.value.product as ProductDetails?
        val priceInUsd = try {
            // Integer division drops the fraction, so 4,990,000 micros gives 4. A null product
            // makes !! throw, and the catch substitutes 0.
            currentProduct!!.priceMicros / 1000000
        } catch (e: Throwable) {
            0L
        }
        val planName = currentProduct?.priceDifference ?: ""
        // With no product, the safe call yields null and toString turns it into the text "null"
        // rather than an empty string.
        val currencyCode = currentProduct?.priceValue.toString()
        val payableAmount = currentProduct?.label.toString()
        val planLabel = currentProduct?.productType?.name.toString()

        val event =
            PurchaseEvent(planName, currencyCode, priceInUsd, payableAmount, planLabel, "Variant 2")

        val trackedVariant = model.variantEventSender
        trackedVariant(s, event)
    }

    fun trackVariantEvent(s: String) {
        val o = uiStateFlow
        val currentProduct = o.value.product as ProductDetails?
        val flowType = o.value.flowType
        val state1 = o.value.entryPoint
        val planLabel = currentProduct?.period?.name.toString()
        val planName = currentProduct?.priceDifference ?: ""
        // With no product, the null label still concatenates, giving "null" plus a space and the
        // price text.
        val placement = currentProduct?.label + " " + o.value.priceText

        val currencyCode = currentProduct?.priceValue.toString()
        val event = PlanEvent(
            flowType,
            state1,
            "Variant 2",
            planLabel,
            planName,
            placement,
            currencyCode
        )
        val variant = eventTracker
        variant(s, event)
    }

    private fun observeBilling() {}
    private fun observePrices() {}
    private fun observeSubscription() {}
    private fun observeDiscountState() {}
    private fun observeEvents() {}
}
