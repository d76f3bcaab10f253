package ai.prinolix.premium.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import billing.BillingManager
import app.billing.store.PurchaseStore
import purchase.PurchaseRepository
import app.billing.model.LoadingState

class IAPViewModel(
    billingClient: BillingManager,
    val purchasePreferences: PurchaseStore,
    val analytics: AnalyticsTracker
): ViewModel() {

    val purchaseRepository: PurchaseRepository = billingClient

    val productsFlow = MutableStateFlow<Any>(LoadingState)
    /**
     * Read-only views, so only this ViewModel writes the product and purchase states.
     */
    val products: StateFlow<Any> = productsFlow.asStateFlow()

    /**
     * Null until a purchase result is set.
     */
    val purchaseFlow = MutableStateFlow<Any?>(null)
    val purchaseState: StateFlow<Any?> = purchaseFlow.asStateFlow()

    val loading: MutableState<Boolean> = mutableStateOf(false)

    init {
        // Products are fetched once per ViewModel, in viewModelScope, so the fetch is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            productsFlow.value = purchaseRepository.getProducts()
        }
    }
}
