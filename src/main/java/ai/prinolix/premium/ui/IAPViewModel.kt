/*
 * Gives a purchase screen the store products and the purchase progress. products and purchaseState
 * are read-only views of productsFlow and purchaseFlow. Products load once at creation.
 * purchaseOffer marks the purchase as loading, then hands this view model, the activity and the
 * offer details to purchaseCoroutine inside viewModelScope, which is cancelled when the view model
 * is cleared.
 */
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
import app.billing.model.PackagePrice
import android.app.Activity
import iap.purchaseCoroutine

class IAPViewModel(
    val billingClient: BillingManager,
    val purchasePreferences: PurchaseStore,
    val analytics: AnalyticsTracker
): ViewModel() {

    val purchaseRepository: PurchaseRepository = billingClient

    val productsFlow = MutableStateFlow<Any>(LoadingState.INSTANCE)
    val products: StateFlow<Any> = productsFlow.asStateFlow()

    /**
     * Null until the first purchaseOffer call.
     */
    val purchaseFlow = MutableStateFlow<Any?>(null)
    val purchaseState: StateFlow<Any?> = purchaseFlow.asStateFlow()

    val loading: MutableState<Boolean> = mutableStateOf(false)

    init {
        viewModelScope.launch {
            productsFlow.value = purchaseRepository.getProducts()
        }
    }

    /**
     * Buys the chosen package: the purchase state shows loading until the store answers.
     */
    fun purchaseOffer(activity: Activity, offer: PackagePrice) {
        // Set before launching, so collectors see loading before the coroutine starts.
        purchaseFlow.value = LoadingState.INSTANCE
        viewModelScope.launch {
            purchaseCoroutine(this@IAPViewModel, activity, offer.offerDetails)
        }
    }
}
