/*
 * Loads the product list once, in viewModelScope, when the view model is created. productsFlow
 * starts at LoadingState and is then replaced by whatever purchaseRepository.getProducts()
 * returns.
 */
package ai.prinolix.premium.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import billing.BillingManager
import purchase.PurchaseRepository
import app.billing.model.LoadingState

class AvatarIAPViewModel(
    val billingClient: BillingManager,
    analytics: AnalyticsTracker
): ViewModel() {

    /**
     * The billing manager also serves as the purchase repository.
     */
    val purchaseRepository: PurchaseRepository = billingClient

    val productsFlow = MutableStateFlow<Any>(LoadingState.INSTANCE)

    init {
        MutableStateFlow<Any?>(null)
    }

    val loading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Init blocks run in textual order, so purchaseRepository and productsFlow already exist when
     * this launches.
     */
    init {
        viewModelScope.launch {
            productsFlow.value = purchaseRepository.getProducts()
        }
    }
}
