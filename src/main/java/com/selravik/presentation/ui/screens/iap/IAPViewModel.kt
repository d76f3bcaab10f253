/*
 * Keeps the in-app purchase screen's state in one StateFlow. The init block loads the product list
 * from the product store, and handleEvent reacts to each event: it stores the selected product,
 * sends completed purchases to analytics, or runs the billing flow for the selected product. A
 * purchase request does nothing until a ProductSelected event has set product details.
 */
package com.selravik.presentation.ui.screens.iap

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import billing.BillingClient
import billing.ProductStore
import events.IAPEvent
import iapmodel.IAPState
import iapmodel.ProductSelected
import iapmodel.PurchaseCompleted
import iapmodel.PurchaseRequested
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import products.ProductList
import purchase.PurchaseStatus
import tracking.AnalyticsEvent

class IAPViewModel(
    private val billingClient: BillingClient,
    private val productStore: ProductStore,
    private val analytics: AnalyticsTracker,
) : ViewModel() {
    private val _state = MutableStateFlow(IAPState(ProductList.EMPTY, null, false, PurchaseStatus.IDLE, false))
    val state = _state

    private val _events = MutableSharedFlow<IAPEvent>()
    val events = _events

    init {
        // Load the available products
        viewModelScope.launch {
            val products = productStore.getProductList()
            _state.update {
                it.copy(productList = products)
            }
        }
    }

    fun handleEvent(event: IAPEvent) {
        when (event) {
            is ProductSelected -> _state.update {
                it.copy(productDetails = event.productDetails)
            }

            is PurchaseCompleted ->
                analytics.track(AnalyticsEvent(event.products, event.purchase))

            is PurchaseRequested -> {
                // The selection is read once here; if none is set, the request is dropped with no
                // state change.
                state.value.productDetails?.let { productDetails ->
                    _state.update {
                        // This update runs before the launch, so the screen sees purchasing as
                        // true while the billing call suspends.
                        it.copy(
                            purchasing = true,
                        )
                    }
                    viewModelScope.launch {
                        val status = billingClient.launchBillingFlow(event.activity, productDetails)
                        // The returned status and the cleared purchasing flag are written in one
                        // update.
                        _state.update {
                            it.copy(
                                purchaseStatus = status,
                                purchasing = false,
                            )
                        }
                    }
                }
            }
        }
    }
}
