/*
 * Fetches the default subscription packages with the view model's billing client and stores the
 * UI-wrapped result in productsFlow.
 */
package iap

import ai.prinolix.premium.ui.IAPViewModel
import app.billing.model.SubscriptionPackages
import results.asUiResult

suspend fun iapCoroutine(viewModel: IAPViewModel) {
    viewModel.productsFlow.value = SubscriptionPackages.DEFAULT
        .loadPackages(viewModel.billingClient)
        .asUiResult()
}
