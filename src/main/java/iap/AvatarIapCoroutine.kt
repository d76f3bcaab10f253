/*
 * Loads the default subscription packages through the view model's billing client and publishes
 * the UI-wrapped result to productsFlow.
 */
package iap

import ai.prinolix.premium.ui.AvatarIAPViewModel
import app.billing.model.SubscriptionPackages
import results.asUiResult

suspend fun avatarIapCoroutine(viewModel: AvatarIAPViewModel) {
    viewModel.productsFlow.value = SubscriptionPackages.DEFAULT
        .loadPackages(viewModel.billingClient)
        .asUiResult()
}
