package iap

import ai.prinolix.premium.ui.AvatarIAPViewModel
import app.billing.model.BillingPackages
import results.asUiResult

suspend fun avatarIapCoroutine(viewModel: AvatarIAPViewModel) {
    viewModel.productsFlow.value = BillingPackages.DEFAULT
        .fetchProducts(viewModel.billingClient)
        .asUiResult()
}
