/*
 * Drives an in-app purchase screen. It turns the weekly, yearly and lifetime products into three
 * plan cards, tracks which card is selected and reports clicks and purchases to analytics. State
 * lives in one MutableStateFlow of PlanUiState, exposed read-only as uiStateFlow. Each UI event
 * goes through handleEvent, which either rewrites that state or launches work in viewModelScope.
 * The reporting methods find the product through the first card flagged isPlanDefault, while
 * selection changes only isDefault.
 */
package com.selravik.presentation.screens.iap

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b.GoogleManager
import f7.ViewType
import fi.PlanEventTracker
import fi.PurchaseEventSender
import fi.PurchaseLogger
import k.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import l.TrackEvent
import li.Close
import li.IapEvent
import li.LoadPlans
import li.PlanSelected
import li.PurchaseClicked
import li.Restore
import li.ShowPlans
import li.TrackedPurchase
import m.SingularTracker
import mo.PlanLabel
import mo.PlanTitle
import p0.ConfigStore
import p0.PackageRepository
import p0.PackageStore
import p0.PlanRepository
import p0.PriceFormatter
import p0.ProductRepository
import pi.PlanItem
import pi.PlanKind
import pi.PlanUiState
import xw.PlanPrice
import yw.PlanWithSku
import yw.ProductDetails
import gi.PurchaseEvent
import gi.PlanEvent

class IAPViewModel(
    private val planRepository: PlanRepository,
    private val packageRepository: PackageStore,
    private val savedStateHandle: SavedStateHandle,
    private val eventTracker: PlanEventTracker,
    private val purchaseEventSender: PurchaseEventSender,
    private val purchaseLogger: PurchaseLogger,
    private val productRepository: ConfigStore,
    private val productStore: ProductRepository,
    private val productMapper: PackageRepository,
    priceFormatter: PriceFormatter,
    private val analytics: AnalyticsTracker,
    private val googleManager: GoogleManager,
    private val singularManager: SingularTracker,
    private val priceRepository: ProductRepository,
) : ViewModel() {
    /**
     * The plan list starts empty, so the reporting methods fail on first() until plans are set;
     * their failures are caught and printed.
     */
    private val uiState = MutableStateFlow(
        PlanUiState(false, ViewType.DEFAULT, false, "", "", false, emptyList())
    )
    val uiStateFlow = uiState.asStateFlow()
    private val eventFlow = MutableSharedFlow<SharedEvent>()
    /**
     * The mutable flow itself is exposed with no replay, so outside code can emit, and events sent
     * with no collector are lost.
     */
    val sharedEvents = eventFlow
    val selectedProduct = mutableStateOf<ProductDetails?>(null)
    var lastProductId = ""

    init {
        viewModelScope.launch { observePlans() }
        viewModelScope.launch { observeEvents() }
        handleEvent(LoadPlans())
    }

    /**
     * Only the first element of planList is read: an empty list throws IndexOutOfBoundsException.
     * Each product slot is cast to ProductDetails and throws on null or on another type.
     */
    private suspend fun buildPackages(planList: List<PlanWithSku>): List<PlanItem> {
        val weeklyPlan = planList[0].weekly as ProductDetails
        val yearlyPlan = planList[0].yearly as ProductDetails
        val lifetimePlan = planList[0].lifetime as ProductDetails
        // The repository is invoked as a function. Its result is destructured as a PlanPrice into
        // the plan code, the fake-discount switch and the percentage shown on the cards.
        val priceDifference = priceRepository()
        val (planCode, useFakeDiscount, discountPercentage) = priceDifference as PlanPrice
        // Only "weekly" and "yearly" are matched, and any other code makes the lifetime plan the
        // default. Later checks compare priceDifference, so products sharing that value would all
        // count as default.
        val defaultPlan = when (planCode) {
            "weekly" -> weeklyPlan.priceDifference
            "yearly" -> yearlyPlan.priceDifference
            else -> lifetimePlan.priceDifference
        }
        val isYearlySelected = yearlyPlan.priceDifference == defaultPlan
        val yearlyOldPrice = yearlyPlan.payableAmount
        val yearlyPrice = yearlyPlan.currencyCode
        // Example: with yearly as default, useFakeDiscount true and payableAmount differing from
        // currencyCode, only the yearly card gets the discount flag. Equal amounts or a false
        // switch clear it.
        val isYearlyDiscountApplicable =
            isYearlySelected && useFakeDiscount && yearlyOldPrice != yearlyPrice
        val isWeeklySelected = weeklyPlan.priceDifference == defaultPlan
        val weeklyOldPrice = weeklyPlan.payableAmount
        val weeklyPrice = weeklyPlan.currencyCode
        val isWeeklyDiscountApplicable =
            isWeeklySelected && useFakeDiscount && weeklyOldPrice != weeklyPrice
        val isLifetimeSelected = lifetimePlan.priceDifference == defaultPlan
        val lifetimeOldPrice = lifetimePlan.payableAmount
        val isLifetimeDiscountApplicable = (isLifetimeSelected && useFakeDiscount
                && lifetimeOldPrice != lifetimePlan.currencyCode)
        // Cards always come back in weekly, yearly, lifetime order, with isDefault and
        // isPlanDefault equal. A percentage of 30 formats as "30% off" on every card.
        return listOf(
            PlanItem(
                priceDifference = weeklyPlan.priceDifference,
                kind = PlanKind.WEEKLY,
                title = PlanTitle("Weekly Package"),
                price = PlanLabel(
                    2132017720, weeklyOldPrice, "Week"
                ),
                hasDiscountLabel = isWeeklyDiscountApplicable,
                discountLabel = PlanTitle(
                    "$discountPercentage% off"
                ),
                subPrice = PlanLabel(
                    2132017719, weeklyPrice, "Week"
                ),
                isDefault = weeklyPlan.priceDifference == defaultPlan,
                product = weeklyPlan,
                isPlanDefault = weeklyPlan.priceDifference == defaultPlan
            ), PlanItem(
                priceDifference = yearlyPlan.priceDifference,
                kind = PlanKind.YEARLY,
                title = PlanTitle("Yearly Package"),
                price = PlanLabel(
                    2132017720, yearlyOldPrice, "Year"
                ),
                hasDiscountLabel = isYearlyDiscountApplicable,
                discountLabel = PlanTitle(
                    "$discountPercentage% off"
                ),
                subPrice = PlanLabel(
                    2132017719, yearlyPrice, "Year"
                ),
                isDefault = yearlyPlan.priceDifference == defaultPlan,
                product = yearlyPlan,
                isPlanDefault = yearlyPlan.priceDifference == defaultPlan
            ), PlanItem(
                priceDifference = lifetimePlan.priceDifference,
                kind = PlanKind.LIFETIME,
                title = PlanTitle("Lifetime Package"),
                price = PlanLabel(
                    2132017721, lifetimeOldPrice
                ),
                hasDiscountLabel = isLifetimeDiscountApplicable,
                discountLabel = PlanTitle(
                    "$discountPercentage% off"
                ),
                subPrice = PlanLabel(
                    2132017721, yearlyPrice
                ),
                isDefault = lifetimePlan.priceDifference == defaultPlan,
                product = lifetimePlan,
                isPlanDefault = lifetimePlan.priceDifference == defaultPlan
            )
        )
    }

    /**
     * A missing default card (first throws NoSuchElementException) or a failed cast is captured in
     * the returned Result and its stack trace is printed.
     */
    private fun sendPlanEvent(s: String): Result<Unit> = runCatching {
        val defaultPlan = uiState.value.plans.first { it.isPlanDefault }
        val product = defaultPlan.product as ProductDetails
        val priceInUsd = PurchaseEvent(
            product.priceDifference,
            product.priceValue.toString(),
            product.priceMicros / 1000000,
            product.label,
            product.productType.name,
            "Variant 1"
        )
        purchaseEventSender(s, priceInUsd)
    }.onFailure { it.printStackTrace() }

    /**
     * This builds the same event as sendPlanEvent under the fixed name "Plan Purchased". Failures
     * are only printed, and nothing is returned.
     */
    private fun reportPlanPurchased() {
        try {
            val defaultPlan = uiState.value.plans.first { it.isPlanDefault }
            val product = defaultPlan.product as ProductDetails
            val priceInUsd = PurchaseEvent(
                product.priceDifference,
                product.priceValue.toString(),
                product.priceMicros / 1000000,
                product.label,
                product.productType.name,
                "Variant 1"
            )
            purchaseEventSender("Plan Purchased", priceInUsd)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The placement joins the product label and payableAmount with a space. flowType and
     * entryPoint come from the current state.
     */
    fun trackPlanEvent(s: String): Result<Unit> {
        val o = uiStateFlow
        return runCatching {
            val defaultPlan = o.value.plans.first { it.isPlanDefault }
            val product = defaultPlan.product as ProductDetails
            val a = PlanEvent(
                o.value.flowType,
                o.value.entryPoint,
                "Variant 1",
                product.period.name,
                product.priceDifference,
                product.label + " " + product.payableAmount,
                product.priceValue.toString()
            )
            eventTracker(s, a)
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Branches either update uiState synchronously or launch a coroutine, so the launched ones
     * return before their work finishes.
     */
    fun handleEvent(p: IapEvent) {
        when (p) {
            is LoadPlans -> viewModelScope.launch(Dispatchers.IO) { loadPlans(p) }
            is PlanSelected -> {
                // Cards whose priceDifference matches the selected product's get isDefault, and
                // the rest are cleared; if none match, no card is default. isPlanDefault is copied
                // unchanged, so the reporting methods keep the card that was default when the list
                // was built.
                val list: MutableList<PlanItem> = mutableListOf()
                uiState.value.plans.forEach { planItem ->
                    if ((p.product as ProductDetails).priceDifference == planItem.priceDifference) {
                        list.add(planItem.copy(isDefault = true))
                    } else {
                        list.add(planItem.copy(isDefault = false))
                    }
                }
                uiState.update { it.copy(plans = list) }
            }

            is PurchaseClicked -> {
                // Reporting runs first and its failures are swallowed, so the loading flag and the
                // purchase coroutine still start if the lookup or logging throws.
                trackPlanEvent("In-App Purchase Clicked")
                try {
                    val defaultPlan = uiState.value.plans.first { it.isPlanDefault }
                    val product = defaultPlan.product as ProductDetails
                    val priceInUsd = PurchaseEvent(
                        product.priceDifference,
                        product.priceValue.toString(),
                        product.priceMicros / 1000000,
                        product.label,
                        "Variant 1"
                    )
                    purchaseLogger(priceInUsd)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                uiState.update { it.copy(isLoading = true) }
                viewModelScope.launch { purchase(p) }
            }

            ShowPlans -> viewModelScope.launch { showPlans() }
            Restore -> viewModelScope.launch { restorePurchases() }
            is TrackedPurchase -> {
                val txn = TrackEvent(p.name, p.value)
                analytics.track(txn)
            }

            // Toggling gives a new value on each Close. A StateFlow ignores an update equal to its
            // current value, so setting true a second time would not reach collectors.
            Close -> uiState.update { it.copy(closeRequested = !uiState.value.closeRequested) }
        }
    }

    private suspend fun observePlans() {
    }

    private suspend fun observeEvents() {
    }

    private suspend fun showPlans() {
    }

    private suspend fun restorePurchases() {

    }

    private suspend fun purchase(event: PurchaseClicked) {
    }

    private suspend fun loadPlans(event: IapEvent) {
    }
}
